/*
 * Shows pathology service counts per day for a from/to date range. The two date views hold the
 * range: onCreate fills both with the current date and loads once, and picking either date loads
 * again. Every load checks the network first. If one is available, it constructs a new
 * Pathology_DayWise_ServiceCount_Task from the current text of both views; otherwise an OK dialog
 * reports that there is no connection.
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
import com.prinozo.Hosp_v2.Task.MIS.Pathology_DayWise_ServiceCount_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Pathology_DayWise_ServiceCount_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate, toDate;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pathology_day_wise_service_count);

        context = this;
        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);
        recyclerView = findViewById(R.id.pathologyDayServiceCountRecyclerview);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity( this, menu_name, this);

        // The range must be filled before the first load reads it; the pickers are registered only
        // after that.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);

        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // The activity is passed twice, once as itself and once as the context; no reference
            // to the task is kept, so constructing it has to start the load.
            new Pathology_DayWise_ServiceCount_Task(this, context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void runFromDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // Reads both views, so a new from date is sent together with the current to date.
            new Pathology_DayWise_ServiceCount_Task(this, context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void runToDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // Same load as after a from-date change; only the date that triggered it differs.
            new Pathology_DayWise_ServiceCount_Task(this, context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
