/*
 * Shows a revenue summary for a date range. Both date views start at the current date, and both
 * pickers report back through the CalenderHandleMulty methods. onCreate and each of those
 * callbacks check the network and build a new Revenue_summery_Task from the two views' current
 * text, or show an okay dialog when offline. Leaving the screen resets the task's static org_id.
 */
package com.prinozo.Hosp_v2.View.Staff_Corporate_B2B;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.B2B.Revenue_summery_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class B2b_revenue_summery_Activity extends AppCompatActivity implements
        ToolbarHandle, CalenderHandleMulty {
    //---Object------//
    private TextView fromDate, toDate;
    private Context context;
    private String menu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b2b_revenue_summery);
        context = this;
        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);
        //-----ToolBar------//
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        // The dates are set before the first load so that the task reads views that are already
        // filled in.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);
        //-----Data Load Task Run------//
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // The task's constructor loads the summary itself.
            new Revenue_summery_Task(this, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void runFromDateCalander() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new Revenue_summery_Task(this, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void runToDateCalander() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new Revenue_summery_Task(this, fromDate.getText().toString(), toDate.getText().toString());
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
        // org_id is static on the task class and outlives this screen, so it is set back to "-1"
        // on leaving. finish() does not stop this method, so the reset still runs after it.
        Revenue_summery_Task.org_id = "-1";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The system back button comes here rather than through toolbarBackArrow, so the same
        // reset is repeated.
        Revenue_summery_Task.org_id ="-1";
    }
}
