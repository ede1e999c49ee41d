/*
 * Loads a worklist of admissions for the person id stored in preferences into a RecyclerView that
 * the caller supplies, and opens an admission's details when a row is picked. The constructor
 * shows a busy indicator and queues the request at once. The response callback builds the adapter
 * with this object as its SelectedAction, and the adapter calls getSelectedItems back with the
 * picked row.
 */
package com.prinozo.Hosp_v2.Task.Doctors_Module;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.IPD.AdmissionOverview_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.IPD.AdmissionOverviewDetails_Task;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IPD_worklist_Task implements SelectedAction {

    private Activity activity;
    private PreferanceManager preferanceManager;
    private BusyDialog busyDialog;

    //TextView
    private TextView data_notfound_text;

    //RecyclerView adapter
    public static AdmissionOverview_Adapter adapter;
    /**
     * Comes from the caller, and each successful response sets its layout manager, its divider and
     * its adapter.
     */
    private RecyclerView recyclerView;

    //Model
    private List<Admission_Overview_model> model;

    public IPD_worklist_Task(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.preferanceManager = new PreferanceManager(activity);
        this.busyDialog=new BusyDialog(activity);
        this.recyclerView=recyclerView;
        this.busyDialog.show();
        // Looked up in the activity's layout, not inside the RecyclerView.
        this.data_notfound_text=activity.findViewById(R.id.global_data_not_found_text);
        // The static adapter of an earlier screen (one that was rotated away) holds that screen:
        // let it go.
        adapter=null;
        get_IPD_worklist_Data();
    }

    private void get_IPD_worklist_Data() {

        API_Constaint.CONNECT_API_INTERFACE_DOCTORS_MODULE.get_IPD_Worklist_Data(preferanceManager.getString("person_id")).enqueue(new Callback<List<Admission_Overview_model>>() {
            @Override
            public void onResponse(Call<List<Admission_Overview_model>> call, Response<List<Admission_Overview_model>> response) {
                model=response.body();
                if(response.isSuccessful()){
                    // Any non-null body gets an adapter, even an empty one. Each such response
                    // also adds one more divider decoration to the RecyclerView.
                    if(model!=null){
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                        adapter=new AdmissionOverview_Adapter(model,IPD_worklist_Task.this,3);
                        recyclerView.setAdapter(adapter);
                    }
                }
                // Shown for an empty list and also for an unsuccessful response, whose body is
                // null. Nothing in this class hides it again.
                if (model==null || model.size()==0){
                    data_notfound_text.setVisibility(View.VISIBLE);
                }
                busyDialog.dismis();

            }

            @Override
            public void onFailure(Call<List<Admission_Overview_model>> call, Throwable t) {
                // A failed call only logs the message and drops the busy indicator, so the list
                // and the not-found text stay as they were.
                Log.d("Error", "IPD_worklist_Task ===========>> : "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    @Override
    public void getSelectedItems(Object menu) {
        // The adapter hands the row back as an Object, and the cast throws ClassCastException if
        // it is not an Admission_Overview_model. The admission id, turned into text, is all that
        // AdmissionOverviewDetails_Task receives.
        Admission_Overview_model model=(Admission_Overview_model) menu;
        new AdmissionOverviewDetails_Task(activity,String.valueOf(model.getAdmission_id()));
    }
}
