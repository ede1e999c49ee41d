/*
 * Shows the list for one menu entry. onCreate reads menu_id and menu_name from the launching
 * intent and titles the toolbar. When online, it hands the RecyclerView, the stored "userid" and
 * the menu id as text to PatientEMR_Task, which is left to fill the list. The toolbar back arrow
 * just finishes the activity.
 */
package com.prinozo.Hosp_v2.View.MIS;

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

public class Management_Information_System_MIS_Activity extends AppCompatActivity implements ToolbarHandle {

    private int menu_id;
    private String menu_name;
    private PreferanceManager preferanceManager;
    private Context context;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_management_information_system_mis);

        context         =   this;
        recyclerView    =   findViewById(R.id.recyclerView_managementInfo);

        preferanceManager   =   new PreferanceManager(context);

        // A missing extra gives 0, which is sent as "0"; a menu id of 12 would be sent as "12".
        menu_id         =   getIntent().getIntExtra("menu_id",0);
        menu_name       =   getIntent().getStringExtra("menu_name");

        ToolbarHelper.configureToolbarActivity(this,menu_name,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            // There is no date range here, so the list is requested once, from onCreate only.
            new PatientEMR_Task(recyclerView,context,preferanceManager.getString("userid"),String.valueOf(menu_id));
        }

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
