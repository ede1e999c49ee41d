/*
 * Shows day-wise collections for a date range, with the rows in the RecyclerView and the total in
 * the totalSum label. onCreate fills both date labels with today's date and registers this
 * activity for both date pickers. When online, it builds DayWise_collection_Task with the list,
 * both label texts and the total label. Every date pick builds a fresh task from the current label
 * texts, and each task fills the list and the total.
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
import com.prinozo.Hosp_v2.Task.MIS.DayWise_collection_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class DayWise_collection_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private String menu_name;
    private Context context;
    private TextView fromDate,toDate,jtotalSum;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day_wise_collection);

        context =   this;
        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);
        recyclerView        =   findViewById(R.id.dayWiseCollectionRecyclerview);
        jtotalSum           =   findViewById(R.id.totalSum);


        menu_name           =   getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(DayWise_collection_Activity.this,menu_name,this);

        // Runs before the first task, so the first request is a one-day range of today.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            // The task is given the views to fill rather than returning data, and the instance is
            // not kept.
            new DayWise_collection_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),jtotalSum);
        }

    }

    @Override
    public void runFromDateCalander() {
        // Both labels are read again, so changing only the from date still sends the current to
        // date.
        new DayWise_collection_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),jtotalSum);
    }

    @Override
    public void runToDateCalander() {
        new DayWise_collection_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString(),jtotalSum);
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
