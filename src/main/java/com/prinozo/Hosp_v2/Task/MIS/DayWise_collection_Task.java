/*
 * Fetches the day-wise collection rows for a date range and lists them. It adds up each row's
 * received amount into a formatted total shown in the given TextView. The constructor stores its
 * arguments, shows the busy dialog and starts the request. A null or empty result hides the total,
 * clears the list and shows a toast.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.DayWise_collection_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_collection_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayWise_collection_Task {

   private Context context;
   private String from_date,to_date;
   private RecyclerView recyclerView;
   /**
    * The sum starts at 0 for each instance and is only added to in the one callback, so the total
    * covers just this instance's response.
    */
   private double sum = 0;
   private TextView totalSum;
   private List<DayWise_collection_Model> model;
   private DayWise_collection_Adapter adapter;
   private String company_id;
   private Call<List<DayWise_collection_Model>> call;
   private BusyDialog busyDialog;

    public DayWise_collection_Task(Context context, RecyclerView recyclerView,String from_date,String to_date, TextView totalSum){
        this.context = context;
        this.recyclerView = recyclerView;
        this.from_date = from_date;
        this.to_date = to_date;
        this.totalSum = totalSum;
         busyDialog = new BusyDialog(context);
        busyDialog.show();
        getDayWise_collection_Data();
    }

    private void getDayWise_collection_Data(){
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getDayWise_collection_Data(from_date,to_date);
        call.enqueue(new Callback<List<DayWise_collection_Model>>() {
            @Override
            public void onResponse(Call<List<DayWise_collection_Model>> call, Response<List<DayWise_collection_Model>> response) {
                model = response.body();
                // A non-null empty list takes the else branch too, so an empty range never shows a
                // zero total.
                if (model != null && model.size()>0){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    adapter = new DayWise_collection_Adapter(model);
                    recyclerView.setAdapter(adapter);

                    // A row whose amount is null or not a number adds nothing to the total.
                    for (int i=0; i< model.size(); i++){
                        try {
                            // Amounts are text that is parsed here. For example, rows "1500",
                            // "250.5" and null add up to 1750.5, and String.valueOf gives "1750.5"
                            // for the formatter.
                            sum += Double.parseDouble(model.get(i).getRecived_amount());
                        } catch (NullPointerException | NumberFormatException e) {
                            // no amount to add
                        }
                    }
                    String total = String.valueOf(sum);
                    // The formatted figure is wrapped as "Total " + value + "/-".
                    totalSum.setText("Total "+FigureFormate.ThousendFormating(total)+"/-");
                    totalSum.setVisibility(View.VISIBLE);
                }else {
                    totalSum.setVisibility(View.GONE);
                    // Removing the adapter clears the rows of a previous range, so old rows are
                    // not left on screen while the total is hidden.
                    recyclerView.setAdapter(null);
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<DayWise_collection_Model>> call, Throwable t) {
                // On failure the list and the total keep what they showed before; only the dialog
                // is closed.
                busyDialog.dismis();
                System.out.println("Error==========DayWise_collection_Task==== "+t);
            }
        });
    }
}
