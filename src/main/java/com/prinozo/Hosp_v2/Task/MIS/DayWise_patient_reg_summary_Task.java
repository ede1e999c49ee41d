/*
 * Fetches the per-day patient registration summary for a date range and a company id passed in by
 * the caller, and lists it in the given RecyclerView. The constructor stores the arguments, shows
 * the busy dialog and starts the request, so creating an instance is the whole operation. A null
 * body shows a toast instead of the list.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.DayWise_ptn_reg_summery_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_ptn_reg_summery_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayWise_patient_reg_summary_Task {

    private  Context context;
    private String from_date,to_date,company_id;
    private RecyclerView recyclerView;
    private DayWise_ptn_reg_summery_Adapter adapter;
    private BusyDialog busyDialog;
    private List<DayWise_ptn_reg_summery_Model> model;
    private Call<List<DayWise_ptn_reg_summery_Model>> call;

    /**
     * from_data and to_Date are stored as from_date and to_date, and all three strings go to the
     * API unchanged.
     */
    public DayWise_patient_reg_summary_Task(Context context,RecyclerView recyclerView,String from_data,String to_Date,String company_id ){
        this.context = context;
        this.recyclerView = recyclerView;
        this.from_date = from_data;
        this.to_date = to_Date;
        this.company_id = company_id;
        busyDialog = new BusyDialog(context);
        busyDialog.show();
        getDayWise_ptn_summaryData();
    }

    private void getDayWise_ptn_summaryData(){
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getDayWise_ptn_reg_summery_Data(from_date,to_date,company_id);
        call.enqueue(new Callback<List<DayWise_ptn_reg_summery_Model>>() {
            @Override
            public void onResponse(Call<List<DayWise_ptn_reg_summery_Model>> call, Response<List<DayWise_ptn_reg_summery_Model>> response) {
                model = response.body();
                // Retrofit's body() is null for an unsuccessful HTTP status, so such a response
                // ends in the toast. An empty list passes this check and installs an empty adapter
                // with no toast.
                if (model != null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // Each instance gets only one response, so the divider is added at most once
                    // per instance on the view passed in.
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    adapter = new DayWise_ptn_reg_summery_Adapter(model);
                    recyclerView.setAdapter(adapter);
                }else {
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }
            @Override
            public void onFailure(Call<List<DayWise_ptn_reg_summery_Model>> call, Throwable t) {

                // On failure the list keeps its previous rows and the user sees no message; the
                // error is only printed.
                busyDialog.dismis();
                System.out.println("Error======DayWise_patient_reg_summary_Task====== "+t);
            }
        });
    }
}
