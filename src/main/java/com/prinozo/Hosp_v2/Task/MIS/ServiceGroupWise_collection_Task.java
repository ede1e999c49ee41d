/*
 * Fetches service-group-wise collection rows for a from/to date range from the MIS API, lists them
 * in the RecyclerView and shows the sum of their received amounts in the total label. The
 * constructor shows a busy dialog and starts the asynchronous call at once. The callback either
 * fills the list and the total, or hides the total, clears the list and shows a toast, and then
 * closes the dialog.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.ServiceGroupWise_collection_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.ServiceGroupWise_collection_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceGroupWise_collection_Task {

    private Context context;
    private RecyclerView recyclerView;
    private String from_date;
    private String to_date;
    private TextView totalSum;
    private Call<List<ServiceGroupWise_collection_Model>>call;
    private List<ServiceGroupWise_collection_Model>model;
    private ServiceGroupWise_collection_Adapter adapter;
    /**
     * This running total starts at 0 and only ever grows, so it stays right for the single call
     * each instance makes.
     */
    private double sum=0;
    private BusyDialog busyDialog;

    public ServiceGroupWise_collection_Task( Context context, RecyclerView recyclerView, String from_date, String to_date,TextView totalSum) {
        this.context=context;
        this.recyclerView=recyclerView;
        this.from_date=from_date;
        this.to_date=to_date;
        this.totalSum=totalSum;

        busyDialog=new BusyDialog(context);
        busyDialog.show();


        getServiceGroupWise_collection_Data();
    }

    private void getServiceGroupWise_collection_Data(){
        call=API_Constaint.CONNECT_API_INTERFACE_MIS.getServiceGroupWise_collection_Data(from_date,to_date);
        call.enqueue(new Callback<List<ServiceGroupWise_collection_Model>>() {
            @Override
            public void onResponse(Call<List<ServiceGroupWise_collection_Model>> call, Response<List<ServiceGroupWise_collection_Model>> response) {
                model=response.body();
                // Only the body is checked, not isSuccessful(). Retrofit gives a non-2xx response
                // a null body, so it falls into the else branch.
                if (model!=null && model.size()>0){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter=new ServiceGroupWise_collection_Adapter(model);
                    recyclerView.setAdapter(adapter);

                    for (int i = 0; i<model.size(); i++){
                        // Each received amount must be a numeric string. parseDouble throws on
                        // null or non-numeric text, which ends the callback before the dialog is
                        // closed. For example, "1200.50" and "300" give a sum of 1500.5.
                        sum=sum+Double.parseDouble(model.get(i).getReceived_amount());
                    }

                    // String.valueOf on a double gives text such as "1500.5", and
                    // FigureFormate.ThousendFormating formats that text before it is wrapped as
                    // "Total …/-".
                    String total=String.valueOf(sum);

                    totalSum.setText("Total "+FigureFormate.ThousendFormating(total)+"/-");
                    totalSum.setVisibility(View.VISIBLE);
                }else{
                    totalSum.setVisibility(View.GONE);
                    // Removing the adapter clears any rows left from an earlier load into the same
                    // RecyclerView.
                    recyclerView.setAdapter(null);
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<ServiceGroupWise_collection_Model>> call, Throwable t) {
                // A network or parsing failure only closes the dialog and logs the throwable, so
                // the list and the total keep whatever they showed before.
                busyDialog.dismis();
                System.out.println("Error=======ServiceGroupWise_collection_Task ========= "+t);
            }
        });
    }
}
