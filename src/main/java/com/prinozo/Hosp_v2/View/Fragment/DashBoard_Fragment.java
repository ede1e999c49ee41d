/*
 * Dashboard for a single date. The date TextView is first set to today, and every load sends the
 * saved user id and the current date text to Dashboard_Task, which fills the list. A load happens
 * on creation, from the reload button, after a date is picked, and after the one-day arrow steps.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.dashboard.Dashboard_Task;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Calender_count_Helper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.Calendar;

public class DashBoard_Fragment extends Fragment implements CalenderHandleSingle, Date_Handler {
    private PreferanceManager preferanceManager;
    private RecyclerView recyclerView;
    private Context context;
    private TextView dateText;
    private ImageButton reloadbtn;
    private View view;
    private Calendar calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        context = getContext();
        preferanceManager=new PreferanceManager(context);
        recyclerView = view.findViewById(R.id.recyclerView_Dashboard);
        dateText = view.findViewById(R.id.singleDate_global);
        reloadbtn = view.findViewById(R.id.reloadButton);


        // The date text must be set before the first task below, because the task reads it at
        // construction.
        CalenderHalper.setCurrentDate(dateText);
        CalenderHalper.setSingleDateFragment(view,context, this);

        // Only the first load and the reload button depend on this check. The picker and arrow
        // callbacks below start a task without checking the network.
        if (!Helpers.isNetworkAvailable(getActivity())) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new Dashboard_Task(context, recyclerView,preferanceManager.getString("userid"), dateText.getText().toString());


            // The reload button gets its listener only when a network was present at creation.
            // Otherwise pressing it does nothing.
            reloadbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Dashboard_Task(context, recyclerView,preferanceManager.getString("userid"), dateText.getText().toString());
                }
            });
        }

        calendar = Calendar.getInstance();
        // This fragment is passed as the Date_Handler, so the helper's date steps arrive in
        // dateIncrementAndDecremnt_dataLoad.
        Calender_count_Helper calender_count_helper = new Calender_count_Helper(view, dateText, calendar, getResources().getColor(R.color.whiteColor), getResources().getColor(R.color.red), this);
        calender_count_helper.calendarDecrement();
        calender_count_helper.calendarIncrement();

        return view;
    }

    @Override
    public void runCalender() {
        // Runs after a date is picked from the calendar and reloads for the new date text.
        new Dashboard_Task(context, recyclerView,preferanceManager.getString("userid"), dateText.getText().toString());
    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        // Runs after a one-day step and reloads the same way as a picked date.
        new Dashboard_Task(context, recyclerView,preferanceManager.getString("userid"), dateText.getText().toString());
    }
}
