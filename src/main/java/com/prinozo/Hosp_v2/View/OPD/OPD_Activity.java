/*
 * Lists OPD patient records for the current user and menu. It reads menu_id (0 when absent) and
 * menu_name from the launch intent, titles the toolbar, and, when online, starts PatientEMR_Task
 * with the recycler view, the stored "userid" preference and the menu id as text. The toolbar back
 * arrow just finishes.
 */
package com.prinozo.Hosp_v2.View.OPD;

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

public class OPD_Activity extends AppCompatActivity implements ToolbarHandle {
    private Context context;
    private int menu_ID;
    private String menu_name;
    private PreferanceManager preferanceManager;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd);
        context = this;
        preferanceManager = new PreferanceManager(context);
        recyclerView = findViewById(R.id.recyclerView_opd);

        // A missing "menu_id" extra gives 0, which is then sent as "0".
        menu_ID = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");

        // Overwrites the value read just above under the same key; this form requires the intent
        // to carry extras, since getExtras returns null otherwise.
        menu_name = getIntent().getExtras().getString("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        } else {
            // Passing the recycler view before the context selects a different PatientEMR_Task
            // constructor from the one PatientEMR_Activity uses.
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
