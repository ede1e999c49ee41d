/*
 * Shows the in-patient EMR list for a menu entry. It reads the menu id and name from the Intent
 * and titles the toolbar with the name. When a network is present, it starts PatientEMR_Task with
 * the RecyclerView, the stored user id and the menu id as a string.
 */
package com.prinozo.Hosp_v2.View.IPD;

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

public class IN_patients_IPD_Activity extends AppCompatActivity implements ToolbarHandle {

    private Context context;
    private RecyclerView recyclerView;
    private int menu_ID;
    private String menu_name;
    private PreferanceManager preferanceManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_patients_ipd);
        context = this;
        preferanceManager = new PreferanceManager(context);

        recyclerView = findViewById(R.id.recyclerView_inpatient);

        // Fetching Data from previous activity ===========================
        menu_ID = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");

        System.out.println("=====(IPD)===id/name====== " + menu_ID + "/" + menu_name);

        // Toolbar configuration ===========================================
        ToolbarHelper.configureToolbarActivity(IN_patients_IPD_Activity.this, menu_name, this);


        // checking network is available or not ============================
        if (!Helpers.isNetworkAvailable(context)){
            // show alert dialog box with custom message ================
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // fetching and setting patient EMR list IPD  ==================
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        }


    }

    @Override
    public void toolbarBackArrow() {
        // The back arrow only closes this screen; there is no shared adapter state to clear here.
        finish();
    }


}
