/*
 * Shows the patient financial list for the menu entry that opened it, by handing the list view to
 * PatientEMR_Task together with the saved user id and the menu id. The menu id and name come from
 * the launching intent, and the name titles the toolbar. Without a network connection only a
 * dialog is shown and no task is created.
 */
package com.prinozo.Hosp_v2.View.Billing;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.patientEMR.PatientEMR_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Billing_PatientFinancials_Activity extends AppCompatActivity implements ToolbarHandle {
    private Context context;
    private PreferanceManager preferanceManager;
    private View view;
    private RecyclerView recyclerView;
    private String menu_name;
    private int menu_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_patient_financials);
        context = this;
        recyclerView = findViewById(R.id.recyclerView_billing_Financial);
        preferanceManager = new PreferanceManager(context);
        view = this.getWindow().getDecorView();
        // Defaults to 0 when the intent has no menu_id extra, and is passed to the task as a
        // string.
        menu_ID = getIntent().getIntExtra("menu_id", 0);
        menu_name = getIntent().getStringExtra("menu_name");

        System.out.println("========id/name====== " + menu_ID + "/" + menu_name);
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);


        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);

        } else {
            // The task is given the recycler view and is not kept; the user id is read from
            // preferences under the key userid.
            new PatientEMR_Task(recyclerView, context, preferanceManager.getString("userid"), String.valueOf(menu_ID));
        }

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
