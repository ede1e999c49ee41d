/*
 * Fetches the per-day service counts for a date range from the LIS API and lists them in the given
 * RecyclerView. A busy dialog stays up from construction until the response or failure arrives.
 * The constructor does all the work, so creating an instance is the whole call, and the result
 * arrives later through the callback rather than as a return value. The task passes itself to the
 * adapter as the SelectedAction listener, so picking a row comes back to getSelectedItems, which
 * opens the detail task for that row's date.
 */
package com.prinozo.Hosp_v2.Task.LIS;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.LIS.DayWise_ServiceCount_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_model;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayWise_ServiceCount_Task implements SelectedAction {

    private Context context;
    private RecyclerView recyclerView;
   private List<DayWise_ServiceCount_model> model;
   private DayWise_ServiceCount_Adapter adapter;
    private Call<List<DayWise_ServiceCount_model>> call;
   private BusyDialog busyDialog;

    /**
     * formDate and todate go to the API unchanged. The view and context are stored before the
     * request starts because the callback needs both.
     */
    public DayWise_ServiceCount_Task(Context context, RecyclerView recyclerView, String formDate, String todate){
        this.recyclerView = recyclerView;
        this.context = context;

        busyDialog = new BusyDialog(context);
        busyDialog.show();
        getDayWiseServiceCountItems(formDate,todate);
    }

    private void getDayWiseServiceCountItems(String formDate, String todate){
        call = API_Constaint.CONNECT_API_INTERFACE_LIS.getDayWiseServiceCountItems(formDate, todate);
        call.enqueue(new Callback<List<DayWise_ServiceCount_model>>() {
            @Override
            public void onResponse(Call<List<DayWise_ServiceCount_model>> call, Response<List<DayWise_ServiceCount_model>> response) {
               // The body is kept in the model field, and the same list object goes to the
               // adapter.
               model = response.body();
                // A null body or an empty list clears the previous range's rows.
                if (model != null && model.size()>0){
                    // A fresh LinearLayoutManager is set on each non-empty response, replacing
                    // whatever the view had before.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    // The list is reloaded for each date change: one divider is enough.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    }
                    // Passing this task as the listener is what links row taps back to
                    // getSelectedItems below.
                    adapter = new DayWise_ServiceCount_Adapter(model,DayWise_ServiceCount_Task.this);
                    recyclerView.setAdapter(adapter);

                } else {
                    recyclerView.setAdapter(null);
                }
                busyDialog.dismis();
            }
            @Override
            public void onFailure(Call<List<DayWise_ServiceCount_model>> call, Throwable t) {
                // On failure the list keeps its previous rows; only the dialog is closed and the
                // error printed.
                busyDialog.dismis();
                System.out.println("Error=======DayWise_ServiceCount_Task==== "+t);
            }
        });
    }
    @Override
    public void getSelectedItems(Object menu) {
        // The adapter must hand back a DayWise_ServiceCount_model, or the cast throws
        // ClassCastException; a null getTodate() throws NullPointerException on toString().
        DayWise_ServiceCount_model model = (DayWise_ServiceCount_model) menu;
        // The detail task starts its own request from its constructor, so the new instance does
        // not need to be kept.
        new DayWise_ServieceCount_Details_Task(context,model.getTodate().toString());
    }
}
