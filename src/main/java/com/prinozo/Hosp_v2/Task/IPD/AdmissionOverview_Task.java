/*
 * Loads the admission overview list from the IPD API into the given RecyclerView and reacts to row
 * selection. The constructor resets the static adapter, shows a busy dialog and enqueues the
 * request. On a successful, non-empty response the callback sets a vertical linear layout with
 * dividers and a new AdmissionOverview_Adapter, which receives this task as its SelectedAction.
 * When the adapter reports a selected row, getSelectedItems starts AdmissionOverviewDetails_Task
 * for that row's admission id.
 */
package com.prinozo.Hosp_v2.Task.IPD;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.IPD.AdmissionOverview_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmissionOverview_Task implements SelectedAction {
    private RecyclerView recyclerView;
    private BusyDialog busyDialog;
    private Activity activity;

    private List<Admission_Overview_model> model;
    private Call<List<Admission_Overview_model>> call;
    /**
     * Static, so it holds the adapter from the most recent successful load. Each new load clears
     * it first.
     */
    public static AdmissionOverview_Adapter adapter;
    private TextView data_notfound_text;
    /**
     * Starts at 0 and the constructor only ever sets it to 0, so every selection opens the details
     * dialog.
     */
    private int page = 0;

    public AdmissionOverview_Task(Activity activity, RecyclerView recyclerView, String page_redirect) {
        if (page_redirect.equals("admission_overviewPage")) {
            this.page = 0;
        }
        this.activity = activity;
        this.busyDialog = new BusyDialog(activity);
        this.recyclerView = recyclerView;
        // The static adapter of an earlier screen (one that was rotated away) holds that screen:
        // let it go.
        adapter = null;
        busyDialog.show();
        getAdmissonOverVeiwData();
    }

    private void getAdmissonOverVeiwData() {
        call = API_Constaint.CONNECT_API_INTERFACE_IPD.getAdmissionOverViewData();
        call.enqueue(new Callback<List<Admission_Overview_model>>() {
            @Override
            public void onResponse(Call<List<Admission_Overview_model>> call, Response<List<Admission_Overview_model>> response) {
                model = response.body();

                // Rows are bound only when the response succeeded and holds at least one item;
                // otherwise the RecyclerView is left untouched.
                if (response.isSuccessful() && model.size() > 0) {
                    //assign value in adapter
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    adapter = new AdmissionOverview_Adapter(model, AdmissionOverview_Task.this, page);
                    recyclerView.setAdapter(adapter);
                }
                // Runs after either branch, so the busy dialog closes even when there is nothing
                // to show.
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Admission_Overview_model>> call, Throwable t) {
                busyDialog.dismis();
                System.out.println("Error====AdmissionOvereView_Task==========>>> " + t);
            }
        });
    }


    @Override
    public void getSelectedItems(Object menu) {
        // The adapter passes the row as an Object, so it must be an Admission_Overview_model or
        // this cast throws ClassCastException.
        Admission_Overview_model model = (Admission_Overview_model) menu;
        if (page == 0) {
            new AdmissionOverviewDetails_Task(activity, String.valueOf(model.getAdmission_id()));
        }
    }
}
