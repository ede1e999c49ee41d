/*
 * Fetches radiology service counts for each day of a date range when it is constructed, reusing
 * the pathology count model and adapter to show the rows. For a non-empty result it fills the
 * RecyclerView, adds up the count column into the totalSum label and hides the data_alert view.
 * Otherwise it hides the total, clears the list, shows data_alert and pops a toast.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.Pathology_DayWise_ServiceCount_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.Pathology_Daywise_service_count_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Radiology_DayWise_ServiceCount_Task {
    private Context context;
    private RecyclerView recyclerView;
    private List<Pathology_Daywise_service_count_Model> model;
    private Call<List<Pathology_Daywise_service_count_Model>> call;
    private String from_date, to_date;
    /**
     * This static field is separate from the pathology task's field of the same type, so each
     * holds its own latest adapter.
     */
    public static Pathology_DayWise_ServiceCount_Adapter adapter;
    private BusyDialog busyDialog;
    /**
     * Starts at 0 for each instance; the fetch runs only from the constructor, so the total covers
     * a single response.
     */
    private double sum=0;
    private TextView totalSum,jdata_alert;

    public Radiology_DayWise_ServiceCount_Task(Context context,RecyclerView recyclerView, TextView data_alert, String from_date,String to_date,TextView totalSum){
        this.context = context;
        this.recyclerView = recyclerView;
        this.jdata_alert = data_alert;
        this.from_date = from_date;
        this.to_date = to_date;
        this.totalSum = totalSum;

        busyDialog = new BusyDialog(context);
        busyDialog.show();

        getReadilogy_Daywise_serviceCount_Data();
    }

    private void getReadilogy_Daywise_serviceCount_Data(){
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getRadiology_DayWise_ServiceCount_Data(from_date,to_date);
        call.enqueue(new Callback<List<Pathology_Daywise_service_count_Model>>() {
            @Override
            public void onResponse(Call<List<Pathology_Daywise_service_count_Model>> call, Response<List<Pathology_Daywise_service_count_Model>> response) {
                model = response.body();

                if(model != null && model.size() > 0){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new Pathology_DayWise_ServiceCount_Adapter(model);
                    recyclerView.setAdapter(adapter);

                    for(int i=0; i<model.size(); i++){
                        // Counts come back as strings and are parsed as doubles; a non-numeric
                        // value throws and leaves the dialog open. Example: "12" and "8" sum to
                        // 20.0.
                        sum = sum + Double.parseDouble(model.get(i).getCnt());
                    }

                    // String.valueOf gives "20.0" for that example, with the decimal part kept,
                    // and this string is passed on for thousand formatting.
                    String total = String.valueOf(sum);
                    totalSum.setText("Total "+FigureFormate.ThousendFormating(total)+"/-");
                    totalSum.setVisibility(View.VISIBLE);

                    jdata_alert.setVisibility(View.GONE);

                }else{
                    totalSum.setVisibility(View.GONE);

                    // A null adapter clears rows from any earlier response, so stale counts are
                    // not left beside the not-found alert.
                    recyclerView.setAdapter(null);
                    jdata_alert.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Data not found!", Toast.LENGTH_SHORT).show();
                }

                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Pathology_Daywise_service_count_Model>> call, Throwable t) {
                // On a network failure the total, the alert and the list all keep their previous
                // state, and no toast is shown.
                busyDialog.dismis();
                System.out.println("Error=======Radiology_DayWise_ServiceCount_Task====="+t);
            }
        });
    }



}
