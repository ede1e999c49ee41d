/*
 * Shows a day-wise patient registration summary for a date range. onCreate creates a
 * PreferanceManager, fills both date labels with today and registers this activity for both date
 * pickers. When online, it builds DayWise_patient_reg_summary_Task with the RecyclerView, both
 * label texts and the stored "company" value. Each date pick repeats that construction with the
 * current labels, so changing one label resends the full range.
 */
package com.prinozo.Hosp_v2.View.MIS;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.DayWise_patient_reg_summary_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class DayWise_patient_reg_summary_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate,toDate;
    private String menu_name;
    private PreferanceManager preferanceManager;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day_wise_patient_reg_summary);

        context            =   this;
        // Created before any task, so the "company" lookup below has a manager to read from.
        preferanceManager   =   new PreferanceManager(context);

        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);
        recyclerView        =   findViewById(R.id.patientViewSummaryRecyclerview);

        menu_name           =   getIntent().getStringExtra("menu_name");

        ToolbarHelper.configureToolbarActivity(this,menu_name,this);

        // Fills both labels before the first task reads them, so the first request covers today
        // only.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        // This activity is passed both as the screen and as the handler whose runFromDateCalander
        // and runToDateCalander below reload the summary.
        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            // The company value is read from preferences on each call rather than cached, so every
            // reload sends whatever is stored at that moment.
            new DayWise_patient_reg_summary_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),preferanceManager.getString("company"));
        }

    }

    /*.................................... Implement Method ........................ */

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public void runFromDateCalander() {
        new DayWise_patient_reg_summary_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),preferanceManager.getString("company"));
    }

    @Override
    public void runToDateCalander() {
        new DayWise_patient_reg_summary_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),preferanceManager.getString("company"));
    }
}
