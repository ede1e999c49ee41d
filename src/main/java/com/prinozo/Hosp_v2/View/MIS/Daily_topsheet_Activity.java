/*
 * Loads the daily top sheet for a date range. It builds Daily_topsheet_Task with the two
 * date-label texts and calls getTopsheet_Details on it, first from onCreate when online and then
 * after each date pick. The task also holds static user_name and section_name selections that
 * outlive this activity. Both exit paths therefore put them back to "All Users" and "All Service
 * Sections" before leaving.
 */
package com.prinozo.Hosp_v2.View.MIS;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.Daily_topsheet_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Daily_topsheet_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate,toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daily_topsheet);

        context            =   this;
        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);


        String menu_name    =  getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(Daily_topsheet_Activity.this,menu_name,this);

        // Fills both labels before the first task reads them, so the first request covers today
        // only.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new Daily_topsheet_Task(this,fromDate.getText().toString(),toDate.getText().toString()).getTopsheet_Details();
        }

    }

    @Override
    public void runFromDateCalander() {
        // Date picks build and run the task straight away, without the connectivity check that
        // guards the first load.
        new Daily_topsheet_Task(this,fromDate.getText().toString(),toDate.getText().toString()).getTopsheet_Details();
    }

    @Override
    public void runToDateCalander() {
        new Daily_topsheet_Task(this,fromDate.getText().toString(),toDate.getText().toString()).getTopsheet_Details();
    }

    @Override
    public void toolbarBackArrow() {
        // These static fields outlive the activity; resetting them here means the next visit
        // begins with the all-users, all-sections choice instead of the last one picked.
        Daily_topsheet_Task.user_name       =    "All Users";
        Daily_topsheet_Task.section_name    =    "All Service Sections";
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back does not go through toolbarBackArrow, so the same reset is repeated here
        // before the default back handling closes the activity.
        Daily_topsheet_Task.user_name       =    "All Users";
        Daily_topsheet_Task.section_name    =    "All Service Sections";
        super.onBackPressed();
    }
}
