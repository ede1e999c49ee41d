/*
 * Shows attendance log rows for one date and reloads them whenever the date changes. The date is
 * held as text in toDate. A picker callback (runCalender) or a step back or forward
 * (dateIncrementAndDecremnt_dataLoad) changes it, and each reload builds an AttendanceLog_Task
 * from that text. The task keeps its list adapter in a static field. The search box filters
 * through that field, and onBackPressed clears it.
 */
package com.prinozo.Hosp_v2.View.HR;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.HR.AttendanceLog_Task;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Calender_count_Helper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.Calendar;

public class AttendanceLog_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleSingle, Date_Handler {

    private String menu_name;
    private TextView toDate;
    private Calendar calendar;
    private RecyclerView recyclerView;
    private TextView itemCountText;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_log);

        toDate = findViewById(R.id.singleDate_global);
        itemCountText = findViewById(R.id.item_count_text);
        context = this;

        calendar = Calendar.getInstance();

        // The helper is given toDate, the calendar, two colours and this activity, whose
        // Date_Handler method reloads the rows after a date step.
        Calender_count_Helper helper = new Calender_count_Helper(AttendanceLog_Activity.this, toDate, calendar, getResources().getColor(R.color.whiteColor), getResources().getColor(R.color.red), this);
        helper.calendarDecrement();
        helper.calendarIncrement();

        menu_name = getIntent().getExtras().getString("menu_name");

        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        // The shown date must be set before the first load, because the task reads the date from
        // toDate's text rather than from the calendar.
        CalenderHalper.setCurrentDate(toDate);
        CalenderHalper.setSingleDateCalender(this, this);

        recyclerView = findViewById(R.id.attendanceLog_recyclerView);
        menu_name = getIntent().getStringExtra("menu_name");

        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // First load, for the date just shown; the task also receives the item count label.
            new AttendanceLog_Task(this, toDate.getText().toString(), recyclerView, itemCountText);
        }


    }

    @Override
    public void runCalender() {
        // Removing the old adapter first keeps the previous date's rows off screen while the new
        // load runs.
        recyclerView.setAdapter(null);
        new AttendanceLog_Task(this, toDate.getText().toString(), recyclerView, itemCountText);
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        recyclerView.setAdapter(null);
        new AttendanceLog_Task(this, toDate.getText().toString(), recyclerView, itemCountText);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search patient...");

        SearchView searchView = (SearchView) menuItem.getActionView();
        // Integer.MAX_VALUE lets the expanded search box take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search here...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, since filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The static adapter is null until a load brings rows (and after a date without
                // rows). The filter runs on every keystroke.
                if (AttendanceLog_Task.adapter != null) {
                    AttendanceLog_Task.adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The adapter field is static, so clearing it here stops the next opening of this screen
        // from filtering rows left over from this one.
        AttendanceLog_Task.adapter=null;
    }
}
