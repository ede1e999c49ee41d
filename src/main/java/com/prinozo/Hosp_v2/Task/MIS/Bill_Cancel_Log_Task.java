/*
 * Loads the bill-cancel log for a date range and the company id stored in preferences under
 * "company". It fills the RecyclerView and writes the row count into the given TextView. The
 * constructor stores its arguments, shows the busy dialog and enqueues the request. The callback
 * builds the adapter first and then calls updateItemCount, which reads the count from that
 * adapter, so this order must be kept.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.Bill_serviceCancelLog_adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.Bill_Cancel_log_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bill_Cancel_Log_Task {

    private Context context;
    private String from_date, to_date;
    private RecyclerView recyclerView;
    private TextView countTextview;
    private Bill_serviceCancelLog_adapter adapter;
    private Call<List<Bill_Cancel_log_Model>> call;
    private List<Bill_Cancel_log_Model> model;
    private BusyDialog busyDialog;
    private PreferanceManager preferanceManager;


    public Bill_Cancel_Log_Task(Context context, RecyclerView recyclerView, String from_date, String to_date,TextView countTextview) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.from_date = from_date;
        this.to_date = to_date;
        // The preference manager is created here because getBillCancelLog reads the "company"
        // value from it when it builds the request.
        preferanceManager = new PreferanceManager(context);

        busyDialog = new BusyDialog(context);
        this.countTextview = countTextview;
        busyDialog.show();
        getBillCancelLog();
    }

    private void getBillCancelLog() {
        // from_date and to_date are sent as given; the company value is read at call time, not
        // stored in a field.
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getBillCancelLog_Data(from_date, to_date, preferanceManager.getString("company"));
        call.enqueue(new Callback<List<Bill_Cancel_log_Model>>() {
            @Override
            public void onResponse(Call<List<Bill_Cancel_log_Model>> call, Response<List<Bill_Cancel_log_Model>> response) {
                model = response.body();
                // Success is judged by the HTTP status alone; the body, whatever it is, goes to
                // the adapter as is.
                if (response.isSuccessful()) {

                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    adapter = new Bill_serviceCancelLog_adapter(model);
                    recyclerView.setAdapter(adapter);

                }
                // This runs for both outcomes. After an unsuccessful response the adapter is still
                // null, so the count text keeps whatever it showed before.
                updateItemCount();
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Bill_Cancel_log_Model>> call, Throwable t) {
                // On failure the list and the count keep their old contents; only the dialog is
                // closed.
                busyDialog.dismis();
                System.out.println("Error =======Bill_Cancel_Log_Task======== " + t.getMessage());
            }
        });
    }

    private void updateItemCount(){
        // No adapter exists when the response was not successful
        if (adapter == null) {
            return;
        }
        // The count comes from the adapter rather than the list, so it matches the rows shown: for
        // example, 12 rows set the text to "12".
        int itemCount = adapter.getItemCount();
        countTextview.setText(String.valueOf(itemCount));
    }
}
