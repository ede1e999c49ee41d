/*
 * Loads the service-count details for one date and shows them in a Dialog_With_RecyclerView popup.
 * As in the other tasks, all the work starts in the constructor: a busy dialog opens, the Retrofit
 * request is enqueued, and the callback either builds the popup or does nothing before closing the
 * dialog.
 */
package com.prinozo.Hosp_v2.Task.RIS;

import android.content.Context;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_Details_model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Dialog_With_RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RIS_DayWise_service_count_detials_Task {
    private BusyDialog busyDialog;
    private Context context;
    private Call<List<DayWise_ServiceCount_Details_model>> call;
    private List<DayWise_ServiceCount_Details_model> model;

    private String todate;

    public RIS_DayWise_service_count_detials_Task(Context context, String todate) {
        this.todate = todate;
        this.context = context;
        busyDialog = new BusyDialog(context);
        busyDialog.show();
        getDayWiseServiceCountDetailsData();
    }

    private void getDayWiseServiceCountDetailsData() {
        call = API_Constaint.CONNECT_API_INTERFACE_RIS.getRIS_serviceCount_details_Data(todate);
        call.enqueue(new Callback<List<DayWise_ServiceCount_Details_model>>() {
            @Override
            public void onResponse(Call<List<DayWise_ServiceCount_Details_model>> call, Response<List<DayWise_ServiceCount_Details_model>> response) {
                model = response.body();
                // Only a non-empty body opens the popup. Retrofit gives a null body for error
                // statuses, and an empty list also shows nothing, with no message to the user.
                if (model != null && model.size() > 0) {
                    // The instance is not kept; creating it is the only step taken here.
                    Dialog_With_RecyclerView dialog_with_recyclerView = new Dialog_With_RecyclerView(context, model);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<DayWise_ServiceCount_Details_model>> call, Throwable t) {
                // Network or conversion failures only close the busy dialog and print the
                // throwable to standard output.
                busyDialog.dismis();
                System.out.println("Error======RIS_DayWise_service_count_detials_Task====>> " + t);
            }
        });
    }
}
