/*
 * Loads a day-wise expense summary for a date range through Daywise_Exp_summary_Task, which
 * receives the activity twice plus both date-label texts. onCreate fills the labels with today and
 * hooks up both date pickers. The first load and every date pick check connectivity first, and
 * show a dialog instead of loading when offline. The task keeps section, head, type and item ids
 * in static fields that outlive the activity, so both exit paths set all four to -1 before the
 * activity goes away.
 */
package com.prinozo.Hosp_v2.View.MIS;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.Daywise_Exp_summary_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Daywise_Exp_summary_Activity extends AppCompatActivity implements ToolbarHandle,CalenderHandleMulty {

    private Context context;
    private TextView fromDate,toDate;
    private String menu_name;
    private int section_id=-1,head_id=-1,type_id=-1,item_id=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daywise_exp_summary);

        context            =   this;
        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);

        menu_name           =   getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this,menu_name,this);

        // Sets both labels to today before the first task reads them, giving a one-day first
        // request.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new Daywise_Exp_summary_Task(context,this,fromDate.getText().toString(),toDate.getText().toString());
        }
    }


/*............................. Implement Method............................ */


    @Override
    public void runFromDateCalander() {
        // Repeats the offline check from onCreate, so a date pick with no connection shows the
        // dialog and starts no task.
        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new Daywise_Exp_summary_Task(context,this,fromDate.getText().toString(),toDate.getText().toString());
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
            new Daywise_Exp_summary_Task(context,this,fromDate.getText().toString(),toDate.getText().toString());
        }
    }

    @Override
    public void toolbarBackArrow() {
        // The static ids survive finish(), so resetting all four here means the next opening
        // starts from -1, whatever was picked on this screen.
        Daywise_Exp_summary_Task.section_id =  -1;
        Daywise_Exp_summary_Task.head_id    =  -1;
        Daywise_Exp_summary_Task.type_id    =  -1;
        Daywise_Exp_summary_Task.item_id    =  -1;
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hardware back skips toolbarBackArrow, so the same four resets are repeated before the
        // default back handling.
        Daywise_Exp_summary_Task.section_id =  -1;
        Daywise_Exp_summary_Task.head_id    =  -1;
        Daywise_Exp_summary_Task.type_id    =  -1;
        Daywise_Exp_summary_Task.item_id    =  -1;

        super.onBackPressed();
    }
}
