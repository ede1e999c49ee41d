/*
 * Shows a location-wise patient registration summary for a date range. onCreate fills both date
 * labels with today and hooks both date pickers to this activity. When online, it builds
 * LocationWise_ptn_reg_summary_Task with the RecyclerView, both label texts and the "company"
 * value from PreferanceManager. Date picks rebuild the task the same way from the current label
 * texts, reading the company value again each time.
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
import com.prinozo.Hosp_v2.Task.MIS.LocationWise_ptn_reg_summary_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class LocationWise_ptn_reg_summary_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate,toDate;
    private String menu_name;
    private PreferanceManager preferanceManager;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location_wise_ptn_reg_summary);

        // The activity itself is the context: the preferences, the offline dialog and the task's
        // busy dialog receive it, and a dialog needs an activity window.
        context            =   this;
        // Must exist before the first task is built, because that call reads "company" from it.
        preferanceManager   =   new PreferanceManager(context);

        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);
        recyclerView        =   findViewById(R.id.locationwiseRegsummary_recyclerview);

        menu_name           =   getIntent().getStringExtra("menu_name");

        ToolbarHelper.configureToolbarActivity(this,menu_name,this);

        // Sets both labels to today before they are read, so the first request is a one-day range.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        // This activity is passed twice: as the screen for the picker and as the handler whose
        // runFromDateCalander and runToDateCalander below reload the list.
        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new LocationWise_ptn_reg_summary_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),preferanceManager.getString("company"));
        }

    }

    //................... Implement Method ....................//


    @Override
    public void runFromDateCalander() {
        // Builds the task without the connectivity check done in onCreate; the labels are read
        // fresh, so a from-date pick is sent together with the current to date.
        new LocationWise_ptn_reg_summary_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),preferanceManager.getString("company"));
    }

    @Override
    public void runToDateCalander() {
        new LocationWise_ptn_reg_summary_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),preferanceManager.getString("company"));
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
