/*
 * Loads the outpatient due bills for one from_date and company_id as soon as it is constructed,
 * with a busy dialog shown meanwhile. A non-empty result fills the RecyclerView and adds up each
 * row's current due into the totalSum label. A null or empty result hides the total, clears the
 * list and shows a toast.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.OPD_DueBills_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.OPD_DueBills_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OPD_Due_bills_Task {
    private Context context;
    public static OPD_DueBills_Adapter adapter;
    private RecyclerView recyclerView;
    private List<OPD_DueBills_Model> model;
    private Call<List<OPD_DueBills_Model>> call;
    private String from_date,company_id;
    private BusyDialog busyDialog;
    /**
     * Starts at 0 for each instance, and the constructor is the only caller of the fetch, so the
     * total covers a single response.
     */
    private double sum=0;
    private TextView totalSum;

    public OPD_Due_bills_Task(Context context,RecyclerView recyclerView,String from_date,String company_id,TextView totalSum){
        this.context = context;
        this.recyclerView = recyclerView;
        this.from_date = from_date;
        this.company_id = company_id;
        this.totalSum = totalSum;

        busyDialog = new BusyDialog(context);
        busyDialog.show();

        getOPD_due_bills_Data();
    }

    private void getOPD_due_bills_Data(){
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getOPD_Due_bills_Data(from_date,company_id);
        call.enqueue(new Callback<List<OPD_DueBills_Model>>() {
            @Override
            public void onResponse(Call<List<OPD_DueBills_Model>> call, Response<List<OPD_DueBills_Model>> response) {
                model = response.body();

                if(model != null && model.size() > 0){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new OPD_DueBills_Adapter(model);
                    recyclerView.setAdapter(adapter);

                    for(int i=0; i<model.size(); i++){
                        // Each due amount arrives as a string; a non-numeric or null value throws
                        // here, so the dialog is never dismissed. Example: "1500" and "250.5" give
                        // a sum of 1750.5.
                        sum = sum + Double.parseDouble(model.get(i).getCurrent_due());
                    }

                    // String.valueOf(double) always prints a decimal point, as in "1750.5", and it
                    // switches to exponent form from 10 million upward, as in "1.0E7". That text
                    // is what ThousendFormating receives.
                    String total = String.valueOf(sum);
                    totalSum.setText("Total "+ FigureFormate.ThousendFormating(total)+"/-");
                    totalSum.setVisibility(View.VISIBLE);

                }else{
                    totalSum.setVisibility(View.GONE);
                    // Removing the adapter clears any rows left from an earlier response in the
                    // same RecyclerView.
                    recyclerView.setAdapter(null);
                    Toast.makeText(context, "Data n0t found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<OPD_DueBills_Model>> call, Throwable t) {
                // On failure the list and the total label are left unchanged.
                busyDialog.dismis();
                System.out.println("Error=========OPD_DueBills_Task======== "+ t);
            }
        });
    }

}
