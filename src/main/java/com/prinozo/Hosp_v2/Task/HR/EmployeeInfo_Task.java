/*
 * Fetches the employee list for the "-1" argument, shows it in the given RecyclerView and writes
 * the row count into the given TextView. The constructor starts the request at once, and the
 * Retrofit callback fills the list and the count. The adapter calls getSelectedItems back through
 * SelectedAction when a row is tapped, and that opens EmployeeDetails_Activity for the tapped
 * row's person number.
 */
package com.prinozo.Hosp_v2.Task.HR;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.HR.EmpoyeeInfo_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.View.HR.EmployeeDetails_Activity;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeInfo_Task implements SelectedAction {
    private Context context;
    private BusyDialog busyDialog;
    private RecyclerView recyclerView;
    private TextView itemCountText;
    private List<EmployeeInfo_Model> model;
    /**
     * Static, so every instance shares it. It is only ever assigned here, never cleared, so after
     * a response that installs nothing it still holds whatever adapter an earlier instance set.
     */
    public static EmpoyeeInfo_Adapter adapter;

    public EmployeeInfo_Task(Context context, RecyclerView recyclerView, TextView itemCountText) {
        this.context = context;
        busyDialog = new BusyDialog(context);
        this.recyclerView = recyclerView;
        this.itemCountText = itemCountText;
        getEmployeeData();
    }

    private void getEmployeeData() {
        // Shown here and dismissed in both callbacks, so the dialog stays up until the request
        // ends, whether it succeeds or fails.
        busyDialog.show();
        Call<List<EmployeeInfo_Model>> data = API_Constaint.CONNECT_API_HR.getEmployeeInformation_data("-1");
        data.enqueue(new Callback<List<EmployeeInfo_Model>>() {
            @Override
            public void onResponse(Call<List<EmployeeInfo_Model>> call, Response<List<EmployeeInfo_Model>> response) {
                model = response.body();
                // The layout manager and adapter are replaced only for a successful non-empty
                // list. For an empty list the RecyclerView keeps whatever it showed before.
                if (response.isSuccessful() && model.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new EmpoyeeInfo_Adapter(model, EmployeeInfo_Task.this);
                    recyclerView.setAdapter(adapter);
                }

                // Update the item count here
                updateItemCount();

                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<EmployeeInfo_Model>> call, Throwable t) {
                Log.d("TAG", "onFailure: -------------->>> emp info Task : " + t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    @Override
    public void getSelectedItems(Object menu) {
        EmployeeInfo_Model model = (EmployeeInfo_Model) menu;
        Intent intent = new Intent(context, EmployeeDetails_Activity.class);
        intent.putExtra("person_no", model.getPerson_no());
        context.startActivity(intent);
    }

    /**
     * Reads the count from the shared static adapter and gives 0 while it is null. onFailure never
     * calls this, so a failed request leaves the count text unchanged.
     */
    private void updateItemCount() {
        // Get the item count from the adapter
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        // Update the item count text view
        itemCountText.setText(String.valueOf(itemCount));
    }
}
