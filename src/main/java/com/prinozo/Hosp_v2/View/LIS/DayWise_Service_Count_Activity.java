/*
 * Fills a RecyclerView through DayWise_ServiceCount_Task for the date range held in two on-screen
 * date fields. onCreate sets the toolbar, asks CalenderHalper to fill both fields, connects their
 * pickers back to this activity, and sends one request if the network is up. A later pick of
 * either date comes back through runFromDateCalander or runToDateCalander, which send a new
 * request with the current text of both fields.
 */
package com.prinozo.Hosp_v2.View.LIS;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.LIS.DayWise_ServiceCount_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class DayWise_Service_Count_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private RecyclerView recyclerView;

    private String menu_name;
    private Context context;
    /**
     * These two TextViews are the only store of the range; each request reads their text at the
     * moment it is built.
     */
    private TextView fromDate,toDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_wise_service_count);

        context = this;

        recyclerView = findViewById(R.id.recyclerView_daywiseService);

        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);

        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);

        //===============Set from date calender================
        CalenderHalper.setFromDateCalender(this, this);
        //===============Set to date calender================
        CalenderHalper.setToDateCalender(this, this);

        if (Helpers.isNetworkAvailable(context)) {
            // Constructing the task is the only call made and no reference is kept, so building it
            // is the whole request.
            new DayWise_ServiceCount_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
        } else

            Helpers.showOkayDialog(context, R.string.no_internet_connection);
    }

    //=============ToolbarBackArrow================
    @Override
    public void toolbarBackArrow() {
        finish();
    }


    //===============From date selected================
    @Override
    public void runFromDateCalander() {
        // Unlike onCreate, the date callbacks skip the network check and send the request straight
        // away.
        new DayWise_ServiceCount_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
    }
    //===============To date selected================
    @Override
    public void runToDateCalander() {
        // Both callbacks send both dates, so changing only the end date still sends the current
        // start date.
        new DayWise_ServiceCount_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString());
    }
}
