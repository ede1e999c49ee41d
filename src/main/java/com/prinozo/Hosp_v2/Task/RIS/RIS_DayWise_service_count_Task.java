/*
 * Fetches per-day service counts for a date range from the RIS API as soon as it is constructed,
 * shows them in a vertical list, and opens a details request when a row is picked. The constructor
 * looks up the "not found" text in the activity, shows a busy dialog and enqueues the call. The
 * Retrofit callback either binds the RecyclerView or reveals that text, then closes the dialog.
 * The adapter gets this object as its SelectedAction, so row picks come back through
 * getSelectedItems, which passes that row's date to RIS_DayWise_service_count_detials_Task.
 */
package com.prinozo.Hosp_v2.Task.RIS;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.LIS.DayWise_ServiceCount_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RIS_DayWise_service_count_Task implements SelectedAction {

    private Context context;
    private Activity activity;
    private String from_date, to_date;
    private Call<List<DayWise_ServiceCount_model>> call;
    private List<DayWise_ServiceCount_model> model;
    private RecyclerView recyclerView;
    private DayWise_ServiceCount_Adapter adapter;
    private TextView textView;
    private BusyDialog busyDialog;

    public RIS_DayWise_service_count_Task(Activity activity, Context context, RecyclerView recyclerView, String from_date, String to_date) {
        this.context = context;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.from_date = from_date;
        this.to_date = to_date;

        // The text view is found in the activity's layout, not inside the RecyclerView, so the
        // hosting layout must contain global_data_not_found_text for the visibility calls in the
        // callback to work.
        textView = activity.findViewById(R.id.global_data_not_found_text);

        busyDialog = new BusyDialog(context);
        // The dialog opens before the request is enqueued, and both callbacks close it.
        busyDialog.show();
        get_daywise_service_count();
    }

    private void get_daywise_service_count() {
        // The two dates go to the API exactly as the caller passed them; nothing here formats or
        // checks them.
        call = API_Constaint.CONNECT_API_INTERFACE_RIS.getRIS_serviceCount_Data(from_date, to_date);
        call.enqueue(new Callback<List<DayWise_ServiceCount_model>>() {
            @Override
            public void onResponse(Call<List<DayWise_ServiceCount_model>> call, Response<List<DayWise_ServiceCount_model>> response) {
                model = response.body();
                if (response.isSuccessful()) {
                    if (model != null) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        adapter = new DayWise_ServiceCount_Adapter(model, RIS_DayWise_service_count_Task.this);
                        recyclerView.setAdapter(adapter);
                        textView.setVisibility(View.GONE);
                    }
                }
                // This runs whatever the status was. A failed status, a null body or an empty list
                // all show the text; for example, a 200 with [] first binds an empty adapter and
                // hides the text, then this line shows it again.
                if (model == null || model.size() == 0)
                    textView.setVisibility(View.VISIBLE);
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<DayWise_ServiceCount_model>> call, Throwable t) {
                busyDialog.dismis();
                System.out.println("Error=======RIS_DayWise_service_count_Task===== " + t);
            }
        });
    }

    @Override
    public void getSelectedItems(Object menu) {
        DayWise_ServiceCount_model dayWise_serviceCount_model = (DayWise_ServiceCount_model) menu;
        // The picked row's todate, as a string, is the only input to the details request. That
        // task starts its own call in its constructor, so the local reference is not used
        // afterwards.
        RIS_DayWise_service_count_detials_Task redrService_task = new RIS_DayWise_service_count_detials_Task(context, dayWise_serviceCount_model.getTodate().toString());
    }
}
