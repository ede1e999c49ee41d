/*
 * Fetches the OPD worklist for a given date and the person id stored in preferences, shows it in
 * the activity's worklist RecyclerView, and places phone calls for its rows. The constructor finds
 * its views in the activity, shows the busy indicator, and queues the request at once. The adapter
 * receives this object as its CallHandle and passes numbers back through onCalling.
 */
package com.prinozo.Hosp_v2.Task.Doctors_Module;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.Doctors_module.OPD_worklist_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.CallHandle;
import com.prinozo.Hosp_v2.Model.Doctors_Module.OPD_worklist_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.EmgCallHandle;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OPD_worklist_Task implements CallHandle {

    private Activity activity;
    private PreferanceManager preferanceManager;
    private BusyDialog busyDialog;

    //RecyclerView adapter
    public static OPD_worklist_Adapter adapter;

    //RecyclerView
    private RecyclerView recyclerView;

    //Model
    private List<OPD_worklist_Model> model;

    //textView
    private TextView textView;
    /**
     * Sent unchanged as the first request parameter.
     */
    private String date;

    public OPD_worklist_Task(Activity activity, String date) {
        this.activity = activity;
        this.date=date;
        // Both views come from the activity's current layout, so that layout must already be set
        // when this object is built.
        this.recyclerView=activity.findViewById(R.id.recyclerView_worklist);
        this.textView=activity.findViewById(R.id.global_data_not_found_text);
        this.preferanceManager=new PreferanceManager(activity);
        this.busyDialog=new BusyDialog(activity);
        this.busyDialog.show();
        getOpdWorklist();

    }

    private void getOpdWorklist() {
        API_Constaint.CONNECT_API_INTERFACE_DOCTORS_MODULE.get_opdWorklist_Data(date,preferanceManager.getString("person_id")).enqueue(new Callback<List<OPD_worklist_Model>>() {
            @Override
            public void onResponse(Call<List<OPD_worklist_Model>> call, Response<List<OPD_worklist_Model>> response) {
                model=response.body();
                if(response.isSuccessful()){
                    if(model!=null){
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        adapter=new OPD_worklist_Adapter(model,OPD_worklist_Task.this);
                        recyclerView.setAdapter(adapter);
                        // Hidden as soon as a body arrives, then shown again below if that body is
                        // empty, so an empty list ends with the text visible.
                        textView.setVisibility(View.GONE);
                    }
                }
                // A null body also covers an unsuccessful response. The failure path does not
                // change the text at all.
                if(model==null || model.size()==0){
                    textView.setVisibility(View.VISIBLE);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<OPD_worklist_Model>> call, Throwable t) {
                Log.d("error"," Opd Work list: =====>>  "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    @Override
    public void onCalling(String number) {
        // Passes the number unchanged to EmgCallHandle.makeCall, with the activity as its context.
        EmgCallHandle.makeCall(activity, number);
    }
}
