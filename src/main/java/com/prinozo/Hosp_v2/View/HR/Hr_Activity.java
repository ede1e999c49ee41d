/*
 * Loads an HR menu's list into a RecyclerView for the signed-in user. The menu id and title come
 * from the intent, and the title goes to the toolbar. The id and the stored userid are passed as
 * strings to PatientEMR_Task, which receives the RecyclerView to fill.
 */
package com.prinozo.Hosp_v2.View.HR;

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

public class Hr_Activity extends AppCompatActivity implements ToolbarHandle {

    private String menu_name;
    private int menu_ID;
    private Context context;
    private RecyclerView recyclerView;
    private PreferanceManager preferanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hr);

        context = this;
        preferanceManager = new PreferanceManager(context);

        recyclerView = findViewById(R.id.recyclerView_hr);

        // If the menu_id extra is missing, the value falls back to 0 and is sent to the task as
        // "0".
        menu_ID = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");

        ToolbarHelper.configureToolbarActivity(this, menu_name, com.prinozo.Hosp_v2.View.HR.Hr_Activity.this);

        // With no network only a dialog appears and the list stays empty.
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        }

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
