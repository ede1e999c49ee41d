/*
 * Fetches the overview details of one admission from the IPD API and hands a non-empty result to
 * Dialog_AdmissionOverviewDetails. The constructor shows a busy dialog and starts the asynchronous
 * request straight away, so creating the object is the only call needed. The Retrofit callback
 * later fills model and dismisses the busy dialog on every outcome.
 */
package com.prinozo.Hosp_v2.Task.IPD;

import android.app.Activity;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.IPD.Admission_OverviewDetails_model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Dialog_AdmissionOverviewDetails;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmissionOverviewDetails_Task {
    private Activity activity;
    private BusyDialog busyDialog;
    private String admission_id;
    private Call<List<Admission_OverviewDetails_model>> call;
    private List<Admission_OverviewDetails_model> model;

    public AdmissionOverviewDetails_Task(Activity activity,String admission_id) {
        this.activity=activity;
        this.admission_id=admission_id;
        this.busyDialog=new BusyDialog(activity);
        busyDialog.show();
        getAdmissionOverviewDetailsData();
    }

    private void getAdmissionOverviewDetailsData() {
        call= API_Constaint.CONNECT_API_INTERFACE_IPD.getAdmissionOverViewDetailsData(admission_id);
        call.enqueue(new Callback<List<Admission_OverviewDetails_model>>() {
            @Override
            public void onResponse(Call<List<Admission_OverviewDetails_model>> call, Response<List<Admission_OverviewDetails_model>> response) {
                model = response.body();
                // A null body or an empty list creates no dialog, so the user only sees the busy
                // dialog close.
                if (model != null && model.size()>0){
                    Dialog_AdmissionOverviewDetails dialog_admissionOverviewDetails=new Dialog_AdmissionOverviewDetails(activity,model);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Admission_OverviewDetails_model>> call, Throwable t) {
             // A failed request only logs the error and shows nothing to the user.
             busyDialog.dismis();
                System.out.println("Error======AdmissionOverviewDetails_Task======= "+t);
            }
        });
    }
}
