/*
 * Loads the current user's notifications into a RecyclerView and handles taps on them. The
 * constructor starts the request; on success it builds a NotificationItems_Adapter and passes this
 * task as its SelectedAction. The adapter then calls getSelectedItems with the chosen item, and
 * that method opens a screen based on the item's op_id. The Notification_Fragment supplies the
 * activity used for that navigation.
 */
package com.prinozo.Hosp_v2.Task.notification;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.notification.NotificationItems_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.notification.NotificationItems_model;
import com.prinozo.Hosp_v2.View.Billing.Bill_Cancle_Authorization_Activity;
import com.prinozo.Hosp_v2.View.Fragment.ChangePassword_Fragment;
import com.prinozo.Hosp_v2.View.Fragment.Notification_Fragment;
import com.prinozo.Hosp_v2.View.Profile.Profile_Activity;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.FragmentChangeHelper;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationItems_Task implements SelectedAction {

    private Context context;
    private Call<List<NotificationItems_model>> call;
    private List<NotificationItems_model> model;
    private PreferanceManager preferanceManager;
    private RecyclerView recyclerView;
    private NotificationItems_Adapter adapter;
    private Notification_Fragment fragment;


    /**
     * The request starts here, so building the task is enough to load the list.
     */
    public NotificationItems_Task(Context context, RecyclerView recyclerView, Notification_Fragment fragment) {

        this.context = context;
        this.recyclerView = recyclerView;
        this.fragment = fragment;

        preferanceManager = new PreferanceManager(context);
        getNotificationItems();

    }

    private void getNotificationItems() {

        // Uses the same "userid", "company" and "username" preference keys as the notification
        // count request.
        call = API_Constaint.CONNECT_API_INTERFACE.getNotificationItems(preferanceManager.getString("userid"), preferanceManager.getString("company"), preferanceManager.getString("username"));
        call.enqueue(new Callback<List<NotificationItems_model>>() {
            @Override
            public void onResponse(Call<List<NotificationItems_model>> call, Response<List<NotificationItems_model>> response) {

                model = response.body();

                if(model!=null) {

                    // The layout manager and divider are set only after data arrives, so the list
                    // stays unset if the request fails.
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    // Passing this task as the listener is what routes item selections back to
                    // getSelectedItems.
                    adapter = new NotificationItems_Adapter(model, NotificationItems_Task.this);
                    recyclerView.setAdapter(adapter);

                }else{
                    // Shown when the body is null. A failed request only prints to the log, as in
                    // onFailure below.
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<NotificationItems_model>> call, Throwable t) {
                System.out.println("Error======NotificationItems_Task====" + t);
            }
        });
    }


    @Override
    public void getSelectedItems(Object menu) {

        NotificationItems_model nm = (NotificationItems_model) menu;


        if (Integer.parseInt(nm.getOp_id() ) == 1 ) {

            // The Intent is built with the fragment's activity but started through the stored
            // context.
            context.startActivity(new Intent(fragment.getActivity(),Profile_Activity.class));

        } else if (Integer.parseInt(nm.getOp_id() ) == 2 ) {

            // Replaces the current fragment in the fragment's host activity through
            // FragmentChangeHelper.
            FragmentChangeHelper.changeFragment(fragment.getActivity(),new ChangePassword_Fragment());

        } else if (Integer.parseInt(nm.getOp_id() ) == 3) {

            FragmentChangeHelper.changeFragment(fragment.getActivity(),new ChangePassword_Fragment());

        }else if (Integer.parseInt(nm.getOp_id() ) == 4) {

            context.startActivity(new Intent(fragment.getActivity(),Bill_Cancle_Authorization_Activity.class));

        }
    }
}
