/*
 * Sends one approve or reject decision for a bill to the billing API and reports the outcome in a
 * snackbar. The constructor stores the bill number, the decision code and the view for the
 * snackbar, reads the user name from preferences and sends the request at once. A reply containing
 * "SUCCESS" also swaps the host screen to a new Request_Fragment. Any other reply, or a network
 * failure, only shows a message.
 */
package com.prinozo.Hosp_v2.Task.Billing;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.View.Fragment.Request_Fragment;
import com.prinozo.Hosp_v2.utils.FragmentChangeHelper;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Approved_btn_Task {
    private Call<String> call;
    private String message;
    private PreferanceManager preferanceManager;
    private Fragment fragment;
    private Long  bill_number;
    private  int  approved_id;
    private View view;

    public Approved_btn_Task(Context context, View view, Fragment fragment, Long bill_number, int approved_id) {

        this.fragment=fragment;
        this.view =view;
        this.bill_number = bill_number;
        // approved_id is the decision code, and RequestAndApproved_Task passes 2 from its approve
        // action and 3 from its reject action.
        this.approved_id = approved_id;

        preferanceManager  = new PreferanceManager(context);
        approved_and_reject();
    }

    private void approved_and_reject() {
        // The user name is read from preferences under the key "username" when the request is
        // built.
        call = API_Constaint.CONNECT_API_INTERFACE_BILLING.approved_and_reject_btn(bill_number,approved_id,preferanceManager.getString("username"));

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                message = response.body();
                // contains matches anywhere in the reply, so a body such as "SUCCESS: saved" also
                // counts as success.
                if(message != null && message.contains("SUCCESS")){
                    ToastHelper.showSnackBarToast(view,message, Snackbar.LENGTH_SHORT,Color.RED);
                    // fragment.getActivity() is read only when the reply arrives, so the fragment
                    // passed in must still be attached at that point for the screen change to have
                    // an Activity.
                    FragmentChangeHelper.changeFragment(Approved_btn_Task.this.fragment.getActivity(),new Request_Fragment());
                }else {
                    ToastHelper.showSnackBarToast(view,message,Snackbar.LENGTH_SHORT,Color.RED);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                System.out.println("Error=========Approved_btn_Task ======== "+t);
                ToastHelper.showSnackBarToast(view,"Server Down " + t.getMessage(),Snackbar.LENGTH_SHORT,Color.RED);
            }
        });
    }


}
