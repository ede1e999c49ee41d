/*
 * Fetches the service-count details for one date and shows them in a Dialog_With_RecyclerView, or
 * a short toast when no body comes back. The constructor stores the date, shows the busy dialog
 * and starts the request, so building an instance is the whole operation.
 */
package com.prinozo.Hosp_v2.Task.LIS;

import android.content.Context;
import android.widget.Toast;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_Details_model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Dialog_With_RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayWise_ServieceCount_Details_Task  {

    private Context context;
    private String todate;

    private Call<List<DayWise_ServiceCount_Details_model>> call;
    private BusyDialog busyDialog;
    private List<DayWise_ServiceCount_Details_model> model;

    public DayWise_ServieceCount_Details_Task(Context context, String todate){
        this.todate = todate;
        this.context = context;
        busyDialog = new BusyDialog(context);
        busyDialog.show();
        getDayWiseServiceCountDetailsData();
    }

    private void getDayWiseServiceCountDetailsData(){
        call = API_Constaint.CONNECT_API_INTERFACE_LIS.getDayWiseServiceCountDetailsData(todate);
        call.enqueue(new Callback<List<DayWise_ServiceCount_Details_model>>() {
            @Override
            public void onResponse(Call<List<DayWise_ServiceCount_Details_model>> call, Response<List<DayWise_ServiceCount_Details_model>> response) {
                // Retrofit's body() is null for an unsuccessful HTTP status, so such a response
                // ends in the toast. An empty but non-null list still counts as data and is passed
                // to the dialog.
                model = response.body();

                if (model != null){
                    new Dialog_With_RecyclerView(context,model);
                }else {
                    Toast.makeText(context, "Data not get", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();

            }
            @Override
            public void onFailure(Call<List<DayWise_ServiceCount_Details_model>> call, Throwable t) {
                // On failure the user sees no message; the dialog closes and the error is only
                // printed.
                busyDialog.dismis();
                System.out.println("Error======DayWise_ServieceCount_Details_Task====>> "+t);
            }
        });
    }
}
