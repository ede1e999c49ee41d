/*
 * Fetches the leave log list, which arrives as EmployeeInfo_Model rows, and shows it in the
 * activity's leavelog_recyclerview with a row count. The constructor finds the RecyclerView, shows
 * the dialog and starts the request. The adapter calls getSelectedItems back through
 * SelectedAction with the tapped row, and that opens a leave details screen for that employee.
 */
package com.prinozo.Hosp_v2.Task.HR;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.HR.Leave_Log_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.View.HR.LeaveLog_Details_Activity;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Leave_Log_Task implements SelectedAction {

    private Activity activity;
    private BusyDialog busyDialog;
    private RecyclerView recyclerView;
    private TextView itemCountText;
    private List<EmployeeInfo_Model> model;
    /**
     * Static and shared across instances, and never reset to null here. So when a response
     * installs no adapter, the count can still show the adapter an earlier instance left behind.
     */
    public static Leave_Log_Adapter adapter;

    public Leave_Log_Task(Activity activity, TextView itemCountText) {
        this.activity = activity;
        busyDialog = new BusyDialog(activity);
        // Looked up on the activity rather than passed in, so the activity's layout must already
        // contain this ID when the task is built.
        recyclerView = activity.findViewById(R.id.leavelog_recyclerview);
        this.itemCountText = itemCountText;
        this.busyDialog.show();
        getLeaveLog_data();
    }

    private void getLeaveLog_data() {
        Call<List<EmployeeInfo_Model>> data = API_Constaint.CONNECT_API_HR.getLeaveLog_data();
        data.enqueue(new Callback<List<EmployeeInfo_Model>>() {
            @Override
            public void onResponse(Call<List<EmployeeInfo_Model>> call, Response<List<EmployeeInfo_Model>> response) {
                model = response.body();
                if (response.isSuccessful() && model.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    adapter = new Leave_Log_Adapter(model, Leave_Log_Task.this);
                    recyclerView.setAdapter(adapter);
                }
                // Update the item count here
                updateItemCount();
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<EmployeeInfo_Model>> call, Throwable t) {
                Log.d("TAG", "getLeaveLog_data : ----------> " + t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    @Override
    public void getSelectedItems(Object menu) {
        EmployeeInfo_Model models = (EmployeeInfo_Model) menu;

        // The whole row object is passed to the details screen under "employee_data", but only
        // when the row has a person id. Otherwise a short toast is shown and nothing opens.
        if (models.getPerson_id() != null) {
            Intent intent = new Intent(activity, LeaveLog_Details_Activity.class);
            intent.putExtra("employee_data", models);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "ID null", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives 0 when no adapter has ever been set. This is not called on failure, so in that case
     * the text keeps its previous value.
     */
    private void updateItemCount() {
        // Get the item count from the adapter
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        // Update the item count text view
        itemCountText.setText(String.valueOf(itemCount));
    }
}
