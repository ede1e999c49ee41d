/*
 * Fetches the company and staff list from the B2B API and shows it in a given RecyclerView. The
 * constructor stores the view, shows a busy dialog and starts the request at once, so creating the
 * object is the whole call. The asynchronous callback then either fills the list with a new
 * adapter or leaves the view unchanged, and in both cases it dismisses the dialog.
 */
package com.prinozo.Hosp_v2.Task.B2B;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.B2B.Company_and_Staff_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.B2B.Company_and_saff_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Company_and_staff_Task{
    private Company_and_Staff_Adapter adapter;
    private List<Company_and_saff_Model> model;
    private BusyDialog busyDialog;
    private Context context;
    private RecyclerView recyclerView;

    /**
     * Retrofit runs this call off the main thread and delivers its callbacks on the Android main
     * thread, so the view can be touched inside them.
     */
    private Call<List<Company_and_saff_Model>> call;

    public Company_and_staff_Task(Context context, RecyclerView company_and_staff_data_recycler) {

        this.context=context;
        this.recyclerView=company_and_staff_data_recycler;

        busyDialog = new BusyDialog(context);
        busyDialog.show();

        get_Company_and_staff_data();
    }

    private void get_Company_and_staff_data() {
        call = API_Constaint.CONNECT_API_INTERFACE_B2B.get_Company_and_staff_Data();

        call.enqueue(new Callback<List<Company_and_saff_Model>>() {
            @Override
            public void onResponse(Call<List<Company_and_saff_Model>> call, Response<List<Company_and_saff_Model>> response) {
                // body() is null for a non-2xx response; the null check below handles that case.
                model = response.body();

                // An empty list is treated like a missing body: no layout manager or adapter is
                // set, so whatever the RecyclerView showed before stays on screen.
                if (model != null && model.size() > 0) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new Company_and_Staff_Adapter(model);
                    recyclerView.setAdapter(adapter);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Company_and_saff_Model>> call, Throwable t) {
                // The failure path only logs to standard output, so the user sees the dialog close
                // with no message.
                busyDialog.dismis();
                System.out.println("Error=======Company_and_staff_Task ====="+t);
            }
        });
    }


}
