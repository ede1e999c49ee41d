/*
 * Fills a RecyclerView through PatientEMR_Task for the stored user and the menu entry that opened
 * the screen, whose id and title come from the launching Intent. onCreate sets the toolbar from
 * the title, then builds the task only when the network is available; otherwise it shows the
 * no-internet dialog and the list stays empty.
 */
package com.prinozo.Hosp_v2.View.LIS;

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

public class Pathology_Laboratory_LIS_Activity extends AppCompatActivity implements ToolbarHandle {
    private Context context;
    private RecyclerView recyclerView;
    private PreferanceManager preferanceManager;
    private int menu_ID;
    private String menu_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathology_laboratory_lis);

        context = Pathology_Laboratory_LIS_Activity.this;
        preferanceManager = new PreferanceManager(context);

        recyclerView = findViewById(R.id.recyclerView_pathologyLabratory);
        // A missing "menu_id" extra falls back to 0, which the task then receives as the string
        // "0".
        menu_ID = getIntent().getIntExtra("menu_id",0);
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        if (Helpers.isNetworkAvailable(context)) {
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        } else
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
    }
    /**
     * The toolbar back arrow only closes the screen.
     */
    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
