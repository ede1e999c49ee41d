/*
 * Requests service-type-wise collection data for the given date range and shows each row in the
 * RecyclerView, with the grand total of received amounts in a separate label. The work starts in
 * the constructor, which opens a busy dialog and queues the call. The response handler chooses
 * between filling the list with a total and clearing the view with a toast, and the dialog is
 * closed on every path that returns normally.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.ServiceType_collection_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.ServiceaTypeWise_collection_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServiceaTypeWise_collection_Task {

    private Context context;
    private RecyclerView recyclerView;
    private String from_date;
    private String to_date;
    private TextView totalSum;
    private Call<List<ServiceaTypeWise_collection_Model>>call;
    private List<ServiceaTypeWise_collection_Model>model;
    private ServiceType_collection_Adapter adapter;
    /**
     * This accumulator is added to in onResponse and never reset, so it holds the total of the one
     * response each instance receives.
     */
    private double sum=0;

    private BusyDialog busyDialog;

    public ServiceaTypeWise_collection_Task( Context context, RecyclerView recyclerView, String from_date, String to_date,TextView totalSum) {
        this.context=context;
        this.recyclerView=recyclerView;
        this.from_date=from_date;
        this.to_date=to_date;
        this.totalSum=totalSum;

        busyDialog=new BusyDialog(context);
        busyDialog.show();
        getServiceTypeWiseCollection_Data();
    }

    private void   getServiceTypeWiseCollection_Data(){
        call=API_Constaint.CONNECT_API_INTERFACE_MIS.getServiceTypeWise_collection_Data(from_date,to_date);
        call.enqueue(new Callback<List<ServiceaTypeWise_collection_Model>>() {
            @Override
            public void onResponse(Call<List<ServiceaTypeWise_collection_Model>> call, Response<List<ServiceaTypeWise_collection_Model>> response) {
                model=response.body();
                // A null body, which includes any non-2xx response, and an empty list are treated
                // the same way: both go to the else branch.
                if (model!=null && model.size()>0){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter=new ServiceType_collection_Adapter(model);
                    recyclerView.setAdapter(adapter);

                    for (int i = 0; i < model.size(); i++){
                        // parseDouble needs every received amount to be numeric text. A null or
                        // malformed value throws, and the dialog below is then never closed. For
                        // example, rows of "500" and "250.25" give 750.25.
                        sum=sum+Double.parseDouble(model.get(i).getReceived_amount());
                    }

                    // The double is turned into plain decimal text such as "750.25" before
                    // FigureFormate.ThousendFormating formats it for display.
                    String total =String.valueOf(sum);
                    totalSum.setText("Total "+FigureFormate.ThousendFormating(total)+"/-");
                    totalSum.setVisibility(View.VISIBLE);
                }else{
                    totalSum.setVisibility(View.GONE);
                    // Setting a null adapter empties the list, so a blank result does not leave
                    // older rows on screen.
                    recyclerView.setAdapter(null);
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<ServiceaTypeWise_collection_Model>> call, Throwable t) {
                // On failure only the dialog is closed and the error is printed, and the label and
                // list stay unchanged.
                busyDialog.dismis();
                System.out.println("Error=========ServiceaTypeWise_collection_Task ======"+t);
            }
        });
    }

}
