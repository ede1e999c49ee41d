/*
 * Opens the pharmacy menu screen. It reads the menu id and name from the starting intent and
 * passes the name to ToolbarHelper. When a network is available, it hands the RecyclerView, the
 * stored userid and the menu id to PatientEMR_Task; without a network it shows only a dialog.
 */
package com.prinozo.Hosp_v2.View.Pharmacy;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.patientEMR.PatientEMR_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Pharmacy_Activity extends AppCompatActivity implements ToolbarHandle {

    private PreferanceManager preferanceManager;
    private int  menu_id;
    private String menu_name ;
    private Context context;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);

        context=this;
        preferanceManager = new PreferanceManager(context);
        recyclerView = findViewById(R.id.pharmacy_recyclerview);

        // A missing menu_id extra gives 0, which is still sent to the task.
        menu_id= getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        } else {
            new PatientEMR_Task(recyclerView,context, preferanceManager.getString("userid"), String.valueOf(menu_id));
        }

    }


    @Override
    public void toolbarBackArrow() {

        // The toolbar back arrow ends the activity.
        finish();
    }
}
