/*
 * Opens a list screen for the menu item it was launched from. It reads the menu id and name from
 * the launching intent and uses the name as the toolbar title. When a network is available, it
 * passes the list view, the saved user id and the menu id to PatientEMR_Task, which fills the
 * list. The toolbar back arrow closes the screen.
 */
package com.prinozo.Hosp_v2.View.Doctors_Module;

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

public class Doctors_module_Activity extends AppCompatActivity implements ToolbarHandle {

    private PreferanceManager preferanceManager;
    private Context context;
    private RecyclerView recyclerView;
    private int menu_ID;
    private String menu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_module);
        context = this;
        preferanceManager = new PreferanceManager(context);
        recyclerView = findViewById(R.id.recyclerView_doctorsmodule);
        // A missing "menu_id" extra falls back to 0, and that value is still sent to the task as
        // the string "0". A missing "menu_name" leaves the toolbar title null.
        menu_ID = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");
        System.out.println("=====(IPD)===id/name====== " + menu_ID + "/" + menu_name);
        ToolbarHelper.configureToolbarActivity(this,menu_name,this );

        // Without a network only the dialog is shown, and the list stays empty until the screen is
        // opened again.
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // The task object is not stored. The list is filled by whatever the task does with the
            // RecyclerView it receives, so nothing here can cancel it or read its result.
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
