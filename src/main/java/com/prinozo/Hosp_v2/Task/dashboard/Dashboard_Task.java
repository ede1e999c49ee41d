/*
 * Requests the dashboard tiles for a user and a date and lays them out in a two-column grid. The
 * constructor shows a busy dialog and starts the call. On a successful status the callback binds a
 * new DashBoard_adapter, and both callbacks close the dialog. A failure shows nothing to the user
 * beyond a line on standard output.
 */
package com.prinozo.Hosp_v2.Task.dashboard;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.dashboard.DashBoard_adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.dashboard.Dashboard_model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashboard_Task {

    private Context context;
    private BusyDialog mBusyDialog;
    private List<Dashboard_model> deshboard_items;
    private DashBoard_adapter adapter;
    private RecyclerView recyclerView;


    public Dashboard_Task(Context context, RecyclerView recyclerView, String user_id, String todate) {
        this.recyclerView = recyclerView;
        this.context = context;
        mBusyDialog = new BusyDialog(context);
        mBusyDialog.show();
        // user_id and todate are not kept in fields, because only this request uses them.
        getDashboardData(user_id, todate);
    }

    private void getDashboardData(String user_id, String todate) {
        Call<List<Dashboard_model>> call = API_Constaint.CONNECT_API_INTERFACE.getDashboardData(user_id, todate);
        call.enqueue(new Callback<List<Dashboard_model>>() {
            @Override
            public void onResponse(Call<List<Dashboard_model>> call, Response<List<Dashboard_model>> response) {
                deshboard_items = response.body();
                // Only the HTTP status decides whether the grid is bound; the body goes to the
                // adapter as received.
                if (response.isSuccessful()) {

                    // A span count of 2 fills rows left to right; for example, five tiles make
                    // three rows, with one tile in the last.
                    recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                    adapter = new DashBoard_adapter(deshboard_items);
                    recyclerView.setAdapter(adapter);

                }
                mBusyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Dashboard_model>> call, Throwable t) {
                System.out.println("Error=========Dashboard_Task=== " + t);
                mBusyDialog.dismis();
            }
        });
    }
}
