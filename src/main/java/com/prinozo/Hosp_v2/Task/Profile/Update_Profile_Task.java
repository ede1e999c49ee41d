/*
 * Sends edited profile data to the server and reloads the current screen on success. Constructing
 * the task shows a shared loading indicator and immediately enqueues one update request. The
 * indicator is dismissed on every callback path, while the passed-in dialog is closed only after a
 * successful response.
 */
package com.prinozo.Hosp_v2.Task.Profile;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.Profile.UpdateProfile_Model;
import com.prinozo.Hosp_v2.utils.SimpleLoadingHandle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Update_Profile_Task {
    private Activity activity;
    private Dialog dialog;
    private UpdateProfile_Model update_model;
    public Update_Profile_Task(Activity activity, Dialog dialog, UpdateProfile_Model update_model) {
        this.activity = activity;
        this.update_model = update_model;
        this.dialog = dialog;
        SimpleLoadingHandle.showDialog(activity);
        update_profile();
    }
    private void update_profile() {
        Call<Void> call = API_Constaint.CONNECT_API_INTERFACE_MORE.updateProfile(update_model);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 2xx status counts as success; the body is declared Void and never read.
                if (response.isSuccessful()) {
                    Log.d("TAG", "-----Update successful--- ");
                    Toast.makeText(activity, "Update successful", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    // Finishing the activity and then starting it again from its own intent
                    // rebuilds the screen from scratch; the edit dialog is dismissed first.
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                } else {
                    // Update failed, log the response code
                    Log.e("TAG", "Update failed with HTTP error code: " + response.code());
                }
                // On an HTTP error the edit dialog stays open and the only trace is the logged
                // status code, but the loading indicator is dismissed on both branches.
                SimpleLoadingHandle.dismisDialog();
            }
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // The request could not be completed, log the exception
                Log.e("Error", "Update failed with exception: " + t.getMessage());
                SimpleLoadingHandle.dismisDialog();
            }
        });
    }
}
