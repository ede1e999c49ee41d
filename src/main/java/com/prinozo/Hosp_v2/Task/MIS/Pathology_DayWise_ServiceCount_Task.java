/*
 * Fetches pathology service counts for each day of a date range when it is constructed and shows
 * them in the given RecyclerView. It switches the activity's global not-found text on or off based
 * on the result. The busy dialog uses the passed context, while the not-found text is looked up
 * through the passed activity, so both must belong to the same screen.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.Pathology_DayWise_ServiceCount_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.Pathology_Daywise_service_count_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Pathology_DayWise_ServiceCount_Task {
    private Context context;
    private RecyclerView recyclerView;
    private List<Pathology_Daywise_service_count_Model> model;
    private Call<List<Pathology_Daywise_service_count_Model>> call;
    private String from_date, to_date;
    /**
     * Static, so it is shared with every other instance and replaced by each successful response.
     */
    public static Pathology_DayWise_ServiceCount_Adapter adapter;
    private BusyDialog busyDialog;
    private Activity activity;
    private TextView textView;

    public Pathology_DayWise_ServiceCount_Task(Activity activity, Context context, RecyclerView recyclerView, String from_date, String to_date) {
        this.context = context;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.from_date = from_date;
        this.to_date = to_date;

        busyDialog = new BusyDialog(context);
        // The id must be present in the activity's layout, or the visibility calls in the callback
        // will throw.
        textView = activity.findViewById(R.id.global_data_not_found_text);
        busyDialog.show();

        getPathology_DayWiseServiceCount_Data();
    }
    private void getPathology_DayWiseServiceCount_Data(){
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getPathology_DayWise_ServiceCount_Data(from_date,to_date);
        call.enqueue(new Callback<List<Pathology_Daywise_service_count_Model>>() {
            @Override
            public void onResponse(Call<List<Pathology_Daywise_service_count_Model>> call, Response<List<Pathology_Daywise_service_count_Model>> response) {
                model = response.body();

                // Example: a 200 reply with three rows binds the adapter and hides the text; a 200
                // reply with an empty list binds an empty adapter, and the next check shows the
                // text again.
                if (response.isSuccessful() && model != null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new Pathology_DayWise_ServiceCount_Adapter(model);
                    recyclerView.setAdapter(adapter);
                    textView.setVisibility(View.GONE);
                }
                // Also covers error statuses: Retrofit leaves the body null there, so the text
                // shows while any earlier adapter stays on screen.
                if (model == null || model.size() == 0){
                    textView.setVisibility(View.VISIBLE);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Pathology_Daywise_service_count_Model>> call, Throwable t) {
                // A network failure only hides the dialog, so the list and the not-found text keep
                // their previous state.
                busyDialog.dismis();
                System.out.println("Error======Pathology_DayWise_ServiceCount_Task======= "+t);
            }
        });
    }
}
