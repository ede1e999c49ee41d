/*
 * Shows appointments for one date, held as the text of the singleDate_global view. The date
 * changes through the calendar picker, which calls runCalender, or through the step controls set
 * up by Calender_count_Helper, which call dateIncrementAndDecremnt_dataLoad. Start-up and both
 * callbacks check the network and then start a new Appointment_Task with the current text. Since
 * Appointment_Task.doctor_id is static it outlives this activity, so both exit paths set it back
 * to 0.
 */
package com.prinozo.Hosp_v2.View.OPD;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.OPD.Appointment_Task;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Calender_count_Helper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.Calendar;

public class Appointment_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleSingle, Date_Handler {
    private Context context;
    private TextView toDate;
    /**
     * Shared with Calender_count_Helper, which receives this same instance together with the date
     * view.
     */
    private Calendar calendar;
    private String menu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        context = this;

        toDate = findViewById(R.id.singleDate_global);
        calendar = Calendar.getInstance();

        Calender_count_Helper helper = new Calender_count_Helper(this, toDate, calendar,
                getResources().getColor(R.color.whiteColor), getResources().getColor(R.color.red), this);
        helper.calendarDecrement();
        helper.calendarIncrement();

        // Requires the launch intent to carry extras, because getExtras returns null when there
        // are none.
        menu_name = getIntent().getExtras().getString("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // The view is filled with today's date before the first request reads its text.
        CalenderHalper.setCurrentDate(toDate);
        CalenderHalper.setSingleDateCalender(this, this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        } else {
            // The date goes to the task as the view's text, not from the Calendar object.
            new Appointment_Task(this, toDate.getText().toString());
        }
    }

    @Override
    public void runCalender() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new Appointment_Task(this, toDate.getText().toString());
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
        // Still runs after finish, because finish only schedules the close of the activity.
        Appointment_Task.doctor_id=0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Reset after the default back handling, matching the toolbar arrow path.
        Appointment_Task.doctor_id=0;
    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new Appointment_Task(this, toDate.getText().toString());
        }
    }
}
