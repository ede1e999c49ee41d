/*
 * Shows radiology service counts per day for a from/to date range, together with a total view and
 * a data alert view. onCreate puts the current date in both date views, registers both pickers and
 * loads once; each picker callback then reloads. Every load checks the network. If one is present,
 * it constructs a new Radiology_DayWise_ServiceCount_Task with the list, the alert view, both
 * dates as text and the total view; if not, an OK dialog reports that there is no connection.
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
import com.prinozo.Hosp_v2.Task.MIS.Radiology_DayWise_ServiceCount_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Radiology_DayWise_ServiceCount_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    /**
     * jdata_alert and jtotalSum are never written in this activity; they are only passed on to
     * each new task.
     */
    private TextView fromDate, toDate, jdata_alert, jtotalSum;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radiology_day_wise_service_count);

        context = this;
        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);
        recyclerView = findViewById(R.id.radiologyDayServiceCountRecyclerview);
        jtotalSum = findViewById(R.id.totalSum);
        jdata_alert = findViewById(R.id.data_alert_id);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity( this, menu_name, this);

        // Both dates are filled before the pickers are wired and before the first load reads them.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);

        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else{
            // The task is not stored, so its construction has to start the request; each reload
            // creates another task bound to the same views.
            new Radiology_DayWise_ServiceCount_Task(context, recyclerView, jdata_alert, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void runFromDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            new Radiology_DayWise_ServiceCount_Task(context, recyclerView, jdata_alert, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void runToDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // Uses both views again, so a new to date is paired with the current from date.
            new Radiology_DayWise_ServiceCount_Task(context, recyclerView, jdata_alert, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
