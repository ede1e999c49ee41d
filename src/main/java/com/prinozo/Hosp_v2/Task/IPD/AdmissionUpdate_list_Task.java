/*
 * Collects the doctor list and then the MPO list from the IPD API, and opens
 * Dialog_AdmissionUpdate with both lists and the admission row that was passed in. The two
 * requests are chained: the MPO request is enqueued only from the doctor callback after a
 * successful response. So the dialog never opens unless the doctor request succeeded first. The
 * busy dialog stays up across both requests, and each exit path dismisses it.
 */
package com.prinozo.Hosp_v2.Task.IPD;

import android.content.Context;
import android.util.Log;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.Model.IPD.Dr_list_model;
import com.prinozo.Hosp_v2.Model.IPD.Mpo_list_model;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Dialog_AdmissionUpdate;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmissionUpdate_list_Task {
    private BusyDialog busyDialog;
    private Context context;
    private String admission_id,get_dr_name,get_mpo;

    //data getting list
    private Call<List<Dr_list_model>> dr_call;
    private Call<List<Mpo_list_model>>mpo_call;
    private List<Dr_list_model> dr_model;
    private List<Mpo_list_model> mpo_model;
    /**
     * The constructor overwrites this with the passed row, so the new instance here is only a
     * default.
     */
    private Admission_Overview_model previous_data =new Admission_Overview_model();

    public AdmissionUpdate_list_Task(Context context, Object model) {
        this.context=context;
        this.admission_id=admission_id;
        this.get_dr_name=get_dr_name;
        this.get_mpo=get_mpo;
        // model must be an Admission_Overview_model, otherwise this cast throws
        // ClassCastException.
        this.previous_data = (Admission_Overview_model) model;

        this.busyDialog=new BusyDialog(context);
        busyDialog.show();
        getDoctorlist_data();
    }

    private void getDoctorlist_data() {
        dr_call= API_Constaint.CONNECT_API_INTERFACE_IPD.getAll_Dr_Data();
        dr_call.enqueue(new Callback<List<Dr_list_model>>() {
            @Override
            public void onResponse(Call<List<Dr_list_model>> call, Response<List<Dr_list_model>> response) {
                dr_model = response.body();
                // An unsuccessful doctor response ends the chain here, so no MPO request is made
                // and no dialog opens.
                if (response.isSuccessful()){
                    getMPOlist_data();
                }else {
                    busyDialog.dismis();
                }

            }

            @Override
            public void onFailure(Call<List<Dr_list_model>> call, Throwable t) {
                Log.d("Error1", "admissionUpdateTask 1 : "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    private void getMPOlist_data() {
        mpo_call=API_Constaint.CONNECT_API_INTERFACE_IPD.getAll_Mpo_Data();
        mpo_call.enqueue(new Callback<List<Mpo_list_model>>() {
            @Override
            public void onResponse(Call<List<Mpo_list_model>> call, Response<List<Mpo_list_model>> response) {
                mpo_model=response.body();
                // The dialog needs a non-null, non-empty MPO list. The doctor list is passed as
                // received and may be null if its successful response had no body.
                if (mpo_model != null && (mpo_model.size()>0 || !mpo_model.isEmpty())){
                Dialog_AdmissionUpdate dialog=new Dialog_AdmissionUpdate(context,previous_data,dr_model,mpo_model);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Mpo_list_model>> call, Throwable t) {
                Log.d("Error2", "admissionUpdateTask 2: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }
}
