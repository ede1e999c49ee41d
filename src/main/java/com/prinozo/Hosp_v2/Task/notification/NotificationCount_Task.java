/*
 * Asks the API for the current user's notification count and shows it as a badge on one
 * bottom-navigation item. The request is sent from the constructor, using the user id, company and
 * user name kept in preferences.
 */
package com.prinozo.Hosp_v2.Task.notification;

import android.content.Context;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.notification.NotificationCount_model;
import com.prinozo.Hosp_v2.utils.NotificationCountHelpar;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationCount_Task {

    private Context context;
    private Call<NotificationCount_model> call;
    private NotificationCount_model model;
    private PreferanceManager preferanceManager;
    private BottomNavigationView bottom;

    /**
     * itemId is the menu item that gets the badge. It is captured by the callback, not stored in a
     * field.
     */
    public NotificationCount_Task(Context context, BottomNavigationView navBottomId,int itemId) {

        this.context = context;
        bottom = navBottomId;


        preferanceManager = new PreferanceManager(context);
        getNotificatonCountValue(itemId);

    }

    public void getNotificatonCountValue(int itemId) {
        // The three values come from the preference keys "userid", "company" and "username".
        // UserNameCheckTask writes "userid" and "username" at login.
        call = API_Constaint.CONNECT_API_INTERFACE.getNotificationValue(preferanceManager.getString("userid"), preferanceManager.getString("company"), preferanceManager.getString("username"));
        call.enqueue(new Callback<NotificationCount_model>() {
            @Override
            public void onResponse(Call<NotificationCount_model> call, Response<NotificationCount_model> response) {

                model = response.body();

                // A null body or an empty count string leaves the badge as it was. Otherwise the
                // count is passed on as a string, for example "3".
                if (model == null || (model.getNotification_count().isEmpty())) {
                    return;
                }else{
                    NotificationCountHelpar.showBadgeNotification(context,bottom,itemId,model.getNotification_count());
                }



            }

            @Override
            public void onFailure(Call<NotificationCount_model> call, Throwable t) {
                // A failure is only printed, and the badge keeps its previous state.
                System.out.println("==> Error =====NotificationCount_Task===> " + t);
            }
        });

    }
}
