/*
 * Shows a top sheet for a from/to date range, loaded through Monthly_topsheet_Task. onCreate puts
 * the current date in both date views, registers this activity for both date pickers and runs the
 * first load only when a network is available. Each picker callback builds a fresh task from the
 * current text of both views. The toolbar arrow and the system back button both reset the task's
 * static user_name and section_name before leaving. Static fields outlive this activity, so
 * without the reset those values would carry over to the next opening.
 */
package com.prinozo.Hosp_v2.View.MIS;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.Monthly_topsheet_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Monthly_topsheet_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty{


    private Context context;
    private TextView fromDate, toDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_topsheet);

        context = this;

        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);

        // getStringExtra gives null when the launching intent did not set menu_name, and that null
        // is what the toolbar helper then receives.
        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity( this, menu_name, this);
        // Both views must hold a date before the first load below reads their text.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);

        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // The task only sees the dates as the strings shown on screen, and getTopsheet_Details
            // is the call that asks it for data.
            new Monthly_topsheet_Task(this, fromDate.getText().toString(), toDate.getText().toString()).getTopsheet_Details();
        }

    }

    @Override
    public void runFromDateCalander() {
        // Rebuilds the task from both views, so changing only the from date still sends the
        // current to date.
        new Monthly_topsheet_Task(this, fromDate.getText().toString(), toDate.getText().toString()).getTopsheet_Details();
    }

    @Override
    public void runToDateCalander() {
        new Monthly_topsheet_Task(this, fromDate.getText().toString(), toDate.getText().toString()).getTopsheet_Details();
    }

    @Override
    public void toolbarBackArrow() {
        // Reset here as well as in onBackPressed, because the toolbar arrow finishes directly and
        // does not go through that method.
        Monthly_topsheet_Task.user_name = "All Users";
        Monthly_topsheet_Task.section_name = "All Service Sections";
        finish();
    }

    @Override
    public void onBackPressed() {
        Monthly_topsheet_Task.user_name = "All Users";
        Monthly_topsheet_Task.section_name = "All Service Sections";
        super.onBackPressed();
    }
}
