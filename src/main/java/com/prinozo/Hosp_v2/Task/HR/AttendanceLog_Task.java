package com.prinozo.Hosp_v2.Task.HR;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.HR.AttendancLog_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.HR.AttendanceLog_Model;
import com.prinozo.Hosp_v2.Task.Dialog.AttendanceDetailsLog_dialog;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the attendance log for one date into the given list, shows the row count, and opens a
 * detail dialog for a picked row.
 */
public class AttendanceLog_Task implements SelectedAction {

    private Activity activity;
    private String date;
    private List<AttendanceLog_Model> model;
    /**
     * Static, so every instance shares it. Each response replaces it: with a new adapter for a
     * non-empty list, with null otherwise.
     */
    public static AttendancLog_Adapter adapter;
    private BusyDialog busyDialog;
    private RecyclerView recyclerView;
    private TextView itemCountText;

    public AttendanceLog_Task(Activity activity, String date, RecyclerView recyclerView, TextView itemCountText) {
        this.activity = activity;
        this.date = date;
        this.recyclerView = recyclerView;
        this.itemCountText = itemCountText;

        busyDialog = new BusyDialog(activity);
        // Shown before the request starts. Both callbacks dismiss it, so it closes after a full
        // list, an empty one or a failure.
        this.busyDialog.show();

        getAttendanceLog_data();
    }

    private void getAttendanceLog_data() {
        Call<List<AttendanceLog_Model>> data = API_Constaint.CONNECT_API_HR.getAttendancelog_data(date);
        // On Android, Retrofit runs these callbacks on the main thread, so views can be updated
        // here directly.
        data.enqueue(new Callback<List<AttendanceLog_Model>>() {
            @Override
            public void onResponse(Call<List<AttendanceLog_Model>> call, Response<List<AttendanceLog_Model>> response) {
                model = response.body();

                // Only a successful non-empty list installs a new adapter. Otherwise the previous
                // date's adapter is dropped, so the count below is 0 for a date without rows.
                if (response.isSuccessful() && model.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    adapter = new AttendancLog_Adapter(model, AttendanceLog_Task.this);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter = null;
                }

                // Update the item count here
                updateItemCount();

                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<AttendanceLog_Model>> call, Throwable t) {
                Toast.makeText(activity, "Connection problem " + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("TAG", "onFailure: ===========> " + t);
                busyDialog.dismis();
            }
        });
    }

    @Override
    public void getSelectedItems(Object menu) {
        // Rows handed back by this task's adapter must be AttendanceLog_Model, or the cast fails.
        AttendanceLog_Model models = (AttendanceLog_Model) menu;
        // The dialog gets the same date the list was loaded for.
        new AttendanceDetailsLog_dialog(activity, models.getPerson_id(), date);
    }

    /**
     * A null adapter counts as 0.
     */
    private void updateItemCount() {
        // Get the item count from the adapter
        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        // Update the item count text view
        itemCountText.setText(String.valueOf(itemCount));
    }
}
