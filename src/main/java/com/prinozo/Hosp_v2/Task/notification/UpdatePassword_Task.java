/*
 * Sends a password update for a user and reports the server's message. The constructor shows a
 * busy dialog and starts the request straight away. When the reply's first string is non-empty, an
 * alert shows it and offers to log out to Login_Activity; a failed request shows the error in a
 * snackbar.
 */
package com.prinozo.Hosp_v2.Task.notification;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdatePassword_Task {

    private Context context;
    private BusyDialog busyDialog;
    private Call<List<String>> call;
    List<String> msg;


    public UpdatePassword_Task(Context context, View view,String userName, String password) {
        this.context = context;
        busyDialog = new BusyDialog(context);
        busyDialog.show();

        updatepassword(view,userName,password);

    }

    /**
     * Returns true as soon as the request is queued, so the value says nothing about whether the
     * update worked.
     */
    private boolean updatepassword(View view,String username, String password) {

        System.out.println("====== "+username);

        call = API_Constaint.CONNECT_API_INTERFACE.updatePassword(username,password);
        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {

                msg = response.body();

                // Needs a non-empty list whose first string is non-empty. For example, ["Password
                // changed"] gives the alert text "Password changed\nLogout and check new
                // password?".
                if (msg != null && !msg.isEmpty() && !msg.get(0).isEmpty()) {

                    busyDialog.dismis();

                    AlertDialogHelper.showAlert(context,msg.get(0) + "\nLogout and check new password?", (dialog, which) -> {
                        // Only the positive button ends the session; any other button just closes
                        // the alert.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            AlertDialogHelper.logoutSession(context, Login_Activity.class);
                        }

                    });

                }


                // Runs for every response, so a null or empty body just closes the dialog without
                // any message.
                busyDialog.dismis();


            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {

                busyDialog.dismis();
                // The failure shows the throwable's message as a red snackbar on the view passed
                // to the constructor.
                ToastHelper.showSnackBarToast(view,t.getMessage(), Snackbar.LENGTH_SHORT, Color.RED);
                System.out.println("Error====UpdatePassword_Task==== "+ t);
            }
        });

        return true;

    }
}
