/*
 * Shows day-wise service counts for a date range in a RecyclerView. onCreate fills both date views
 * with the current date and registers this activity as the CalenderHandleMulty callback for the
 * from and to pickers, then loads once. Each load, at start and after either date changes, checks
 * the network and builds a new RIS_DayWise_service_count_Task from the text now in both date
 * views. Without a network, only an okay dialog appears.
 */
package com.prinozo.Hosp_v2.View.RIS;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.RIS.RIS_DayWise_service_count_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class RIS_DayWise_service_count_Activity extends AppCompatActivity
        implements ToolbarHandle, CalenderHandleMulty {
    //---Object------//
    private TextView fromDate, toDate;
    private Context context;
    private String menu_name;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ris_day_wise_service_count);
        context = this;
        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);
        recyclerView = findViewById(R.id.recyclerView_daywiseServiceCount);
        // This must run before the load at the end of onCreate, which reads these two views as the
        // range, so the first load gets whatever dates this writes.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);
        menu_name = getIntent().getStringExtra("menu_name");
        // ------Toolbar------------------//
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        //------Task Run-----------//
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new RIS_DayWise_service_count_Task(this, context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    /**
     * Called back after a from-date pick. It re-reads both views, so the new from-date goes out
     * with the unchanged to-date.
     */
    @Override
    public void runFromDateCalander() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new RIS_DayWise_service_count_Task(this, context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    /**
     * Works like runFromDateCalander, but for the to-date picker.
     */
    @Override
    public void runToDateCalander() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new RIS_DayWise_service_count_Task(this, context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        }
    }
}
