/*
 * Shows the OPD worklist for one date and reloads it whenever that date changes. The date lives
 * only as text in the singleDate_global TextView. Every load (on creation, after the date picker,
 * after the previous/next arrows) reads that text and starts a new OPD_worklist_Task. The toolbar
 * search box filters the list through the task's static adapter. Leaving the screen by the back
 * arrow or the back key clears that static field, so later searches do not touch a list from an
 * earlier screen.
 */
package com.prinozo.Hosp_v2.View.Doctors_Module;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Doctors_Module.OPD_worklist_Task;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Calender_count_Helper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.Calendar;

public class OPD_Worklist_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleSingle, Date_Handler {
    private Context context;
    private Calendar calendar;
    private TextView toDate;
    private String menu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd_worklist);
        toDate = findViewById(R.id.singleDate_global);
        context=this;
        calendar=Calendar.getInstance();

        // The helper gets this activity as its Date_Handler. After it changes the date it calls
        // back into dateIncrementAndDecremnt_dataLoad, which reloads the list from the updated
        // TextView.
        Calender_count_Helper calender_count_helper = new Calender_count_Helper(OPD_Worklist_Activity.this, toDate, calendar, getResources().getColor(R.color.whiteColor), getResources().getColor(R.color.red), this);
        calender_count_helper.calendarDecrement();
        calender_count_helper.calendarIncrement();

        // getExtras() is dereferenced directly, so this screen expects to be started with at least
        // one extra in its intent.
        menu_name=getIntent().getExtras().getString("menu_name");
        ToolbarHelper.configureToolbarActivity(OPD_Worklist_Activity.this,menu_name,this);

        // This must run before the first task below, because the task is given whatever date text
        // the TextView holds at that moment.
        CalenderHalper.setCurrentDate(toDate);
        // The picker reports a chosen date through runCalender, because this activity is passed as
        // its CalenderHandleSingle.
        CalenderHalper.setSingleDateCalender(OPD_Worklist_Activity.this, this);


        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new OPD_worklist_Task(OPD_Worklist_Activity.this,toDate.getText().toString());
        }


    }

    @Override
    public void runCalender() {

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new OPD_worklist_Task(OPD_Worklist_Activity.this,toDate.getText().toString());
        }
    }

    @Override
    public void toolbarBackArrow() {
        // The adapter is a static field shared through OPD_worklist_Task. Nulling it before
        // finishing means the filter guard in onQueryTextChange skips any list left over from this
        // screen.
        OPD_worklist_Task.adapter=null;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Searchview to search data
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setTitle("Search patient...");
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // An unlimited max width lets the expanded search field take the whole toolbar instead of
        // the default narrow width.
        searchView.setQueryHint("Search name/mobile...");
        searchView.clearFocus();

        ToolbarHelper.searchIconColorChange(context,searchView);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView's default behaviour. The
                // filtering has already happened as each character was typed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // The adapter is null until a load has set it, or after leaving the screen. Typing
                // before the first load finishes is silently ignored.
                if (OPD_worklist_Task.adapter != null) {
                    OPD_worklist_Task.adapter.getFilter().filter(newText);
                }
                return true;
            }

        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle ontactionbar menu item selection on click
        int id = item.getItemId();
        if (id == R.id.action_search) {
            // The search item only expands its action view, so the click is consumed here and
            // never reaches the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Clears the same static adapter as the toolbar arrow, so both ways of leaving behave
        // alike.
        OPD_worklist_Task.adapter = null;
        super.onBackPressed();
    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new OPD_worklist_Task(OPD_Worklist_Activity.this,toDate.getText().toString());
        }
    }
}
