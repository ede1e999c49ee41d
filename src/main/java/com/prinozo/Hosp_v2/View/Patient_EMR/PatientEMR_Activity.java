/*
 * Shows patient EMR entries for one menu. It takes menu_id and menu_name from the launch intent,
 * uses the name as the toolbar title, and, when the network is available, starts PatientEMR_Task
 * with the recycler view, the stored "userid" preference and the menu id. With no connection it
 * only shows a dialog. The toolbar back arrow closes the screen.
 */
package com.prinozo.Hosp_v2.View.Patient_EMR;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.patientEMR.PatientEMR_Task;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class PatientEMR_Activity extends AppCompatActivity implements ToolbarHandle {
    private Context context;
    private PreferanceManager preferanceManager;
    private RecyclerView recyclerView;
    private BusyDialog mBusyDialog;
    private int menu_ID;
    private String menu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_emr);
        context = this;
        preferanceManager = new PreferanceManager(context);

        recyclerView = findViewById(R.id.patient_emr_recyclerview);

        // menu_id defaults to 0 when the extra is absent, and is sent as text such as "0";
        // getStringExtra gives null for a missing name.
        menu_ID = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // Context comes before the recycler view here, the reverse of OPD_Activity, so a
            // different constructor of the task handles this screen.
            new PatientEMR_Task(context, recyclerView, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
