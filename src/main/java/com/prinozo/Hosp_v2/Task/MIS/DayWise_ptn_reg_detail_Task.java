/*
 * Fetches a day-wise patient registration detail list for a date range from the MIS API and shows
 * it in the RecyclerView it is given. The constructor stores the inputs, shows a busy dialog and
 * starts the request at once. The Retrofit callback then gives the list a vertical layout,
 * dividers and a new adapter, or shows a toast when the body is null. Both callbacks dismiss the
 * dialog, so it closes on success, on failure and on an empty result.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.DayWise_ptn_reg_detail_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_ptn_reg_detail_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayWise_ptn_reg_detail_Task {
    private Context context;
    private BusyDialog busyDialog;
    private String from_date,to_date;
    private RecyclerView recyclerView;
    private List<DayWise_ptn_reg_detail_Model> model;
    /**
     * Static, so other code can reach the adapter of the latest load; each non-null response
     * replaces it.
     */
    public static DayWise_ptn_reg_detail_Adapter adapter;
    private Call<List<DayWise_ptn_reg_detail_Model>> call;

    public DayWise_ptn_reg_detail_Task(Context context, RecyclerView recyclerView, String from_date, String to_date) {
        this.context = context;
        busyDialog=new BusyDialog(context);
        this.from_date = from_date;
        this.to_date = to_date;
        this.recyclerView=recyclerView;
        // Shown before the request is enqueued; whichever callback runs dismisses it.
        busyDialog.show();
        getDayWise_patient_reg_detail_data();

    }

    private void getDayWise_patient_reg_detail_data() {

        // The date strings go to the API unchanged, so their format must match what the endpoint
        // takes.
        call= API_Constaint.CONNECT_API_INTERFACE_MIS.getDayWise_ptn_reg_detail_Data(from_date,to_date);
        call.enqueue(new Callback<List<DayWise_ptn_reg_detail_Model>>() {
            @Override
            public void onResponse(Call<List<DayWise_ptn_reg_detail_Model>> call, Response<List<DayWise_ptn_reg_detail_Model>> response) {
                // Retrofit's body() is null for a non-2xx response, so an HTTP error lands in the
                // toast branch, while an empty list still gets an adapter with no rows.
                model=response.body();
                if (model!=null){
                    // The layout manager and divider are set here, and each task makes one
                    // request, so they are added once per task.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));

                    // Divider between items in recycler view //
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
                    adapter =new DayWise_ptn_reg_detail_Adapter(model);
                    recyclerView.setAdapter(adapter);
                }else
                {
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<DayWise_ptn_reg_detail_Model>> call, Throwable t) {
                busyDialog.dismis();
                // Network or parse failures only reach standard output; the user sees no message.
                System.out.println("Error=======DayWise_ptn_reg_detail_Task==== "+t);
            }
        });
    }
}
