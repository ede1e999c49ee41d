/*
 * Fetches one person's leave records for a given year and lists them in the supplied RecyclerView.
 * The constructor shows the busy dialog and starts the request, and the callback installs a
 * Leave_LogDetails_Adapter. Unlike the other list tasks here, it has no selection handler and no
 * item count.
 */
package com.prinozo.Hosp_v2.Task.HR;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.HR.Leave_LogDetails_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.HR.LeaveLog_details_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveLog_details_Task {

    private List<LeaveLog_details_Model> model;
    /**
     * An instance field rather than static, so each task keeps its own adapter.
     */
    private Leave_LogDetails_Adapter adapter;
    private Context context;
    private BusyDialog busyDialog;
    private RecyclerView recyclerView;
    private String person_id, year;
    public LeaveLog_details_Task(Context context, RecyclerView recyclerView, String person_id, String year) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.person_id = person_id;
        this.year = year;

        busyDialog = new BusyDialog(context);
        busyDialog.show();

        getData();

    }

    private void getData() {
        Call<List<LeaveLog_details_Model>> data = API_Constaint.CONNECT_API_HR.getLeaveLogDetails_data(person_id,year );
        data.enqueue(new Callback<List<LeaveLog_details_Model>>() {
            @Override
            public void onResponse(Call<List<LeaveLog_details_Model>> call, Response<List<LeaveLog_details_Model>> response) {
                model = response.body();
                // An adapter is set only for a successful non-empty list. Otherwise the
                // RecyclerView is left as it was and only the dialog closes.
                if (response.isSuccessful() && model.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new Leave_LogDetails_Adapter(model);
                    recyclerView.setAdapter(adapter);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<LeaveLog_details_Model>> call, Throwable t) {
                // A failure is only logged, so the user just sees the dialog close with no
                // message.
                Log.d("TAG", "-------LeaveLog_details_Task >> error------------>> " + t.getMessage());
                busyDialog.dismis();
            }
        });
    }
}
