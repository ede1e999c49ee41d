/*
 * Fetches a location-wise patient registration summary for a date range and company id, and shows
 * it in the RecyclerView it is given. The constructor stores the inputs, shows a busy dialog and
 * starts the request at once. The Retrofit callback sets a vertical layout with dividers and a new
 * adapter, or shows a toast when the body is null. Both callbacks dismiss the dialog, so it closes
 * on success, on failure and on an empty reply.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.LocationWise_ptn_reg_summary_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.LocationWise_ptn_reg_summary_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationWise_ptn_reg_summary_Task {
    /**
     * Static, so other code can reach the adapter from the latest load; each non-null response
     * replaces it.
     */
    public static LocationWise_ptn_reg_summary_Adapter adapter;
    private Context context;
    private BusyDialog busyDialog;
    private String from_date,to_date,company_id;
    private RecyclerView recyclerView;
    private List<LocationWise_ptn_reg_summary_Model> model;
    private Call<List<LocationWise_ptn_reg_summary_Model>> call;

    public LocationWise_ptn_reg_summary_Task(Context context, RecyclerView recyclerView, String from_date, String to_date, String company_id) {
        this.context = context;
        this.recyclerView=recyclerView;
        this.from_date = from_date;
        this.to_date = to_date;
        this.company_id = company_id;
        busyDialog=new BusyDialog(context);
        // Shown before the request starts; whichever callback runs dismisses it.
        busyDialog.show();
        getLocationWise_ptn_reg_summary_data();
    }

    private void getLocationWise_ptn_reg_summary_data() {
        // All three strings go to the API unchanged, including company_id, which is never parsed
        // here.
        call= API_Constaint.CONNECT_API_INTERFACE_MIS.getLocationWise_ptn_reg_summary_Data(from_date,to_date,company_id);
        call.enqueue(new Callback<List<LocationWise_ptn_reg_summary_Model>>() {
            @Override
            public void onResponse(Call<List<LocationWise_ptn_reg_summary_Model>> call, Response<List<LocationWise_ptn_reg_summary_Model>> response) {
                // Retrofit's body() is null for a non-2xx response, so an HTTP error shows the
                // toast, while an empty list gets an adapter with no rows and no toast.
                model=response.body();
                if (model!=null)
                {
                    // Set up once per task, since each task sends one request and binds its result
                    // here.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));

                    //set decor line in recyclerView//
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
                    adapter=new LocationWise_ptn_reg_summary_Adapter(model);
                    recyclerView.setAdapter(adapter);
                }else
                {
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<LocationWise_ptn_reg_summary_Model>> call, Throwable t) {
                // The dialog closes before the error is printed; failures reach only standard
                // output, not the user.
                busyDialog.dismis();
                System.out.println("Error========LocationWise_ptn_reg_summary_Task==== "+t);
            }
        });
    }
}
