/*
 * Lists OPD due bills for one date and shows their total. The single date view is the only date
 * source. onCreate, the date picker callback runCalender and the step callback
 * dateIncrementAndDecremnt_dataLoad all read its text. When a network is available, each of them
 * constructs a new OPD_Due_bills_Task with the list, that date, the stored "company" value and the
 * total view. The toolbar search box filters the list through the task's static adapter, so it
 * depends on an earlier load having assigned that adapter.
 */
package com.prinozo.Hosp_v2.View.MIS;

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
import com.prinozo.Hosp_v2.Task.MIS.OPD_Due_bills_Task;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Calender_count_Helper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.Calendar;

public class OPD_DueBills_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleSingle, Date_Handler {

    private Context context;
    private RecyclerView recyclerView;
    private TextView dateText, jtotalSum;
    private PreferanceManager preferanceManager;
    /**
     * Handed to Calender_count_Helper together with dateText; it is created in onCreate only after
     * the date view has been filled.
     */
    private Calendar calendar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd_due_bills);

        context = this;

        recyclerView = findViewById(R.id.recyclerView_OPD);
        dateText = findViewById(R.id.singleDate_global);
        jtotalSum = findViewById(R.id.totalSum);
        // Source of the "company" value that every load sends along with the date.
        preferanceManager = new PreferanceManager(context);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity( this, menu_name, this);

        // The date must be set before the first load below reads it and before the step helper is
        // built around the same view.
        CalenderHalper.setCurrentDate(dateText);
        CalenderHalper.setSingleDateCalender(this, this);

        // Calendar.getInstance starts at the current moment in the default time zone and locale.
        calendar = Calendar.getInstance();

        // This activity is also passed as the Date_Handler, whose
        // dateIncrementAndDecremnt_dataLoad reloads from whatever date the view holds at that
        // moment.
        Calender_count_Helper calender_count_helper = new Calender_count_Helper(
                this, dateText, calendar,
                getResources().getColor(R.color.whiteColor),
                getResources().getColor(R.color.red),
                this
        );
        calender_count_helper.calendarDecrement();
        calender_count_helper.calendarIncrement();

        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // No method is called on the new task and no reference to it is kept, so its
            // construction alone has to start the load.
            new OPD_Due_bills_Task(context, recyclerView, dateText.getText().toString(), preferanceManager.getString("company"), jtotalSum);
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public void runCalender() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            new OPD_Due_bills_Task(context, recyclerView, dateText.getText().toString(), preferanceManager.getString("company"), jtotalSum);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search patient...");
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is not handled here; filtering already follows every change of the query
                // text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke refilters the static adapter set by the latest load, so that
                // adapter must already be assigned when the user starts typing.
                OPD_Due_bills_Task.adapter.getFilter().filter(newText);
                return true;
            }
        });
        // Returning true makes the inflated menu appear in the toolbar.
        return true;
    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            new OPD_Due_bills_Task(context, recyclerView, dateText.getText().toString(), preferanceManager.getString("company"), jtotalSum);
        }
    }
}
