package com.prinozo.Hosp_v2.Task.IPD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.IPD.Dr_Mpo_update_model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the chosen doctor and MPO for an admission. On success it replaces the current activity
 * with a fresh copy and closes the edit dialog.
 */
public class AdmissionUpdate_Task {
    private Context context;
    private Activity activity;
    private BusyDialog busyDialog;
    private Dialog dialog;
    private Call<Void> call;
    private long admission_id, dr_id, mpo_id;

    /**
     * context is cast to Activity, so it must be one. The Long arguments are unboxed, so none may
     * be null.
     */
    public AdmissionUpdate_Task(Context context, Dialog dialog, Long admission_id, Long dr_id, Long mpo_id) {
        this.context = context;
        this.activity = (Activity) context;
        this.admission_id = admission_id;
        this.dr_id = dr_id;
        this.mpo_id = mpo_id;
        this.dialog = dialog;

        this.busyDialog = new BusyDialog(context);
        busyDialog.show();
        admission_data_update();
    }

    private void admission_data_update() {
        Log.d("TAG", "admission_data_update: "+admission_id+"/"+dr_id+"/"+mpo_id);

        Dr_Mpo_update_model data = new Dr_Mpo_update_model(admission_id, dr_id, mpo_id);
        call = API_Constaint.CONNECT_API_INTERFACE_IPD.updateDr_Mpo(data);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.isSuccessful()) {
                    // Replaces the current screen with a fresh copy started with its original
                    // intent, so Back does not return to the stale list.
                    context.startActivity(activity.getIntent());
                    activity.finish();
                    dialog.dismiss();
                    busyDialog.dismis();
                }
                // Runs for every response, so the busy dialog always closes. On success it is
                // dismissed twice.
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.d("error update", "onFailure: " + t.getMessage());
                busyDialog.dismis();
            }
        });
    }
}
