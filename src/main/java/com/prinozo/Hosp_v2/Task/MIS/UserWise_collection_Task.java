/*
 * Retrieves per-user collection entries for a from/to date range from the MIS API, shows them in a
 * divided vertical list and puts their summed received amount in the total label. The constructor
 * opens a busy dialog and starts the asynchronous request straight away. The callback stores the
 * adapter in a static field, computes the total, or hides the label and clears the list when there
 * is no data, and then closes the dialog.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.UserWise_collection_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.UserWise_collection_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserWise_collection_Task {
    private Context context;
    private BusyDialog busyDialog;


    private RecyclerView recyclerView;
    private String from_date;
    private String to_date;
    private TextView totalSum;
    private Call<List<UserWise_collection_Model>>call;
    private List<UserWise_collection_Model>model;

    /**
     * Public and static, so the adapter from the latest non-empty response is shared across
     * instances and can be reached without a reference to this task.
     */
    public static UserWise_collection_Adapter adapter;

    /**
     * The total of all received amounts in the response. It starts at 0, only grows, and is filled
     * once per instance.
     */
    private double sum=0;

    public UserWise_collection_Task(Context context, RecyclerView recyclerView, String from_date, String to_date, TextView totalSum) {
        this.context=context;
        this.recyclerView=recyclerView;
        this.from_date=from_date;
        this.to_date=to_date;
        this.totalSum=totalSum;

        busyDialog=new BusyDialog(context);
        busyDialog.show();


        getUserWiseCollection();
    }

    private void   getUserWiseCollection(){
        call=API_Constaint.CONNECT_API_INTERFACE_MIS.getUserWise_collection_Data(from_date,to_date);
        call.enqueue(new Callback<List<UserWise_collection_Model>>() {
            @Override
            public void onResponse(Call<List<UserWise_collection_Model>> call, Response<List<UserWise_collection_Model>> response) {
                model=response.body();
                // Only the body is tested. A failed HTTP status yields a null body in Retrofit and
                // is handled like an empty list.
                if (model!=null && model.size()>0){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // A divider decoration is added each time this branch runs on the given
                    // RecyclerView.
                    recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
                    adapter=new UserWise_collection_Adapter(model);
                    recyclerView.setAdapter(adapter);

                    for (int i = 0; i < model.size(); i++){
                        // Every received amount has to parse as a number. A null or non-numeric
                        // string makes parseDouble throw, which stops the callback before the
                        // dialog closes. For example, "1000" and "99.5" make a sum of 1099.5.
                        sum=sum+Double.parseDouble(model.get(i).getReceived_amount());
                    }

                    // For a sum of 1099.5 this gives "1099.5", which ThousendFormating formats
                    // before it is wrapped as "Total …/-".
                    String total=String.valueOf(sum);

                    totalSum.setText("Total "+FigureFormate.ThousendFormating(total)+"/-");
                    totalSum.setVisibility(View.VISIBLE);
                }else{
                    totalSum.setVisibility(View.GONE);
                    // Removing the adapter clears rows from any earlier load, but the static
                    // adapter field keeps its last value.
                    recyclerView.setAdapter(null);
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<UserWise_collection_Model>> call, Throwable t) {
                // A failed request only closes the dialog and logs the throwable, leaving the
                // list, the total and the static adapter as they were.
                busyDialog.dismis();
                System.out.println("Error=========UserWise_collection_Task========= "+t);
            }
        });
    }


}
