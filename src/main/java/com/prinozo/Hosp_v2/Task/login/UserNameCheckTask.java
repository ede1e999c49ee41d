/*
 * Runs the two-step login check against the API. It first looks up the user by name, stores the
 * returned user id, user name and person id in preferences, then checks the password using the
 * stored name. If the password check succeeds it opens Menu_Activity; otherwise a red snackbar is
 * shown on the given view. The constructor shows the busy dialog, and run starts the chain; both
 * requests are asynchronous Retrofit calls.
 */
package com.prinozo.Hosp_v2.Task.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.login.Password_Model;
import com.prinozo.Hosp_v2.Model.login.UserCheck_model;
import com.prinozo.Hosp_v2.View.Menu.Menu_Activity;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNameCheckTask implements Runnable {


    private BusyDialog mBusyDialog;
    private List<UserCheck_model> model;
    private List<Password_Model> pass_model;
    private String user_name, password, user_id;
    private PreferanceManager preferanceManager;
    private View view;
    /**
     * Becomes true as soon as the lookup returns at least one user row.
     */
    private boolean isCheck = false;
    private Context context;


    /**
     * Shows the busy dialog immediately, so run or getUserNameValue must follow to close it.
     */
    public UserNameCheckTask(View rootview,Context context,String name,String password) {

        preferanceManager = new PreferanceManager(context);
        this.context = context;
        user_name = name;
        this.password = password;
        view = rootview;

        mBusyDialog = new BusyDialog(context);
        mBusyDialog.show();

    }

    @Override
    public void run() {

        getUserNameValue(user_name,password);

    }


    public void getUserNameValue(String userName,String password) {

        // The name is upper-cased before sending, so "jdoe" and "JDoe" both look up "JDOE".
        final Call<List<UserCheck_model>> call = API_Constaint.CONNECT_API_INTERFACE.getValidUserData(userName.toString().toUpperCase());
        call.enqueue(new Callback<List<UserCheck_model>>() {
            @Override
            public void onResponse(Call<List<UserCheck_model>> call, Response<List<UserCheck_model>> response) {

                model = response.body();


                if (model != null) {

                    // If several rows come back, each one overwrites the same keys, so the last
                    // row's values remain.
                    for (UserCheck_model um : model) {

                        isCheck = true;
                        preferanceManager.setString("userid", String.valueOf(um.getUser_id()));
                        preferanceManager.setString("username", um.getUser_name());
                        preferanceManager.setString("person_id", String.valueOf(um.getPerson_id()));


                    }


                }

                // A null body or an empty list leaves isCheck false and falls through to the "No
                // search User!" snackbar.
                if (isCheck) {

                    isCheck = true;
                    // Passes the name the server returned, not the text the user typed. The dialog
                    // is closed right after this call starts, so it is not shown during the
                    // password check.
                    PasswordCheck(preferanceManager.getString("username"),password);
                    // The password is stored as soon as the password request is sent, before its
                    // result is known.
                    preferanceManager.setString("userpass",password);
                    mBusyDialog.dismis();

                }else{

                    isCheck = false;
                    ToastHelper.showSnackBarToast(view,"No search User!", Snackbar.LENGTH_SHORT, Color.RED);
                    mBusyDialog.dismis();
                }
            }

            @Override
            public void onFailure(Call<List<UserCheck_model>> call, Throwable t) {
                isCheck = false;
                mBusyDialog.dismis();
                System.out.println("==========Error UserName Check Task " + t);
            }
        });

    }

    private void PasswordCheck(String userName,String password) {

        final Call<List<Password_Model>> call1 = API_Constaint.CONNECT_API_INTERFACE.getValidUserPasswordData(userName, password);
        call1.enqueue(new Callback<List<Password_Model>>() {
            @Override
            public void onResponse(Call<List<Password_Model>> call, Response<List<Password_Model>> response) {


                // Success only needs a 2xx status and a non-empty list; the contents of the rows
                // are not checked.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {

                    pass_model = response.body();
                    System.out.println("==========not null ====== " + pass_model);

                    // Starts the menu through the context given to the constructor.
                    context.startActivity(new Intent(context, Menu_Activity.class));

                } else {
                    ToastHelper.showSnackBarToast(view,"Incorrect Password. Please try again !", Snackbar.LENGTH_SHORT, Color.RED);
                }


            }

            @Override
            public void onFailure(Call<List<Password_Model>> call, Throwable t) {
                System.out.println("Error==userName/pass* task==== " + t);
                // A network failure here only logs and closes the dialog; no snackbar is shown.
                mBusyDialog.dismis();
            }
        });


    }


}
