/*
 * Shows the bill and service cancellation log for a date range. onCreate binds the two date
 * labels, the list and a count label, fills both dates with the current date and hooks up the date
 * pickers. When online, it then builds Bill_Cancel_Log_Task with the label texts, handing it the
 * RecyclerView and count TextView to fill. Picking either date repeats the same connectivity check
 * and task with both current label texts, so the range sent matches what the labels show. The
 * activity keeps no reference to any task it builds.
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
import com.prinozo.Hosp_v2.Task.MIS.Bill_Cancel_Log_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Bill_Service_CancelLog_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {
    private Context context;
    private TextView fromDate,toDate,countTextview;
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bill_service_cancel_log);


        context            =   this;

        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);
        recyclerView        =   findViewById(R.id.serviceCancelLogRecyclerview);
        countTextview        =   findViewById(R.id.item_count_text);


        String menu_name        =   getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this,menu_name,this);

        // Must run before the first task below, which reads the label texts; on first open both
        // are today, giving a one-day range.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        // This activity is passed twice: as the screen that hosts the picker and as the handler
        // whose runFromDateCalander and runToDateCalander below reload the log.
        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            // Dates travel as the label strings rather than parsed dates, so their format is
            // whatever CalenderHalper wrote into the labels.
            new Bill_Cancel_Log_Task(this, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),countTextview);
        }

    }

    /*....................... Implement Method .....................*/

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public void runFromDateCalander() {
        // Both date callbacks repeat the offline check from onCreate, so a date pick with no
        // connection shows the dialog and starts no task.
        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new Bill_Cancel_Log_Task(this, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),countTextview);
        }
    }

    @Override
    public void runToDateCalander() {
        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new Bill_Cancel_Log_Task(this, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),countTextview);
        }

    }

}
