/*
 * Shows collection grouped by service group over a from/to date range, with a total. onCreate sets
 * both date views to the current date, registers both pickers and loads once; choosing either date
 * loads again. Each load is guarded by a network check. It then constructs a new
 * ServiceGroupWise_collection_Task with the list, both dates read as text from the views and the
 * total view. With no network, only an OK dialog appears.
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
import com.prinozo.Hosp_v2.Task.MIS.ServiceGroupWise_collection_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class ServiceGroupWise_collection_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate, toDate, jtotalSum;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_group_wise_collection);

        context = this;
        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);
        recyclerView = findViewById(R.id.serviceWiseCollectionRecyclerview);
        jtotalSum = findViewById(R.id.totalSum);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity( this, menu_name, this);

        // Dates are filled before the pickers are registered and before the first load reads them.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);

        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else{
            // Construction alone must start the load, since no reference to the task is kept and
            // no method is called on it.
            new ServiceGroupWise_collection_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void runFromDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // Both dates are read at call time, so the request uses the range the views show right
            // now.
            new ServiceGroupWise_collection_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void runToDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            new ServiceGroupWise_collection_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void toolbarBackArrow() {
        // Leaves the screen; nothing is reset here, because this activity keeps no static state.
        finish();
    }
}
