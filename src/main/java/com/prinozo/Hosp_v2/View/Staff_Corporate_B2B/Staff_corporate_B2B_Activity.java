/*
 * Shows a list for the menu entry that opened it, loaded through PatientEMR_Task with the
 * RecyclerView, the stored "userid" preference and the menu id. The "menu_name" extra becomes the
 * toolbar title. Without a network, only an okay dialog appears and nothing loads.
 */
package com.prinozo.Hosp_v2.View.Staff_Corporate_B2B;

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

public class Staff_corporate_B2B_Activity extends AppCompatActivity implements ToolbarHandle {
    //--Objects-------//
    private String menu_name;
    private int menu_id;
    private Context context;
    private PreferanceManager preferanceManager;
    //-----Object------//
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_corporate_b2b_activity);
        context = this;
        preferanceManager = new PreferanceManager(context);
        //-----Object-------//
        recyclerView = findViewById(R.id._recyclerview_staffCorporate);
        //------Toolbar------------//
        menu_id = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        //-----Task Data Load-----//
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // The user id is read from PreferanceManager at load time, so it must already have
            // been stored under "userid".
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_id));
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
