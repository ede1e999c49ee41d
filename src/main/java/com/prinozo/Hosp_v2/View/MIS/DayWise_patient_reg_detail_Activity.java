/*
 * Lists day-wise patient registration details for a date range, with a live search over the list.
 * onCreate fills both date labels with today and registers this activity for the date pickers. If
 * online, it builds DayWise_ptn_reg_detail_Task with the RecyclerView and both label texts, and
 * each date pick builds a new task the same way. The toolbar search box filters through the static
 * adapter field on DayWise_ptn_reg_detail_Task, which is the only link between the search and the
 * loaded list.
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

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.DayWise_ptn_reg_detail_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class DayWise_patient_reg_detail_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate,toDate;
    private RecyclerView recyclerView;
    private String menu_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day_wise_patient_reg_detail);

        context            =   this;
        recyclerView        =   findViewById(R.id.recyclerView_daywiseReg);
        fromDate            =   findViewById(R.id.FromdateTex_global);
        toDate              =   findViewById(R.id.ToDateTex_global);


        menu_name           =   getIntent().getStringExtra("menu_name");

        ToolbarHelper.configureToolbarActivity(this,menu_name,this);

        // Must come before the first task, which reads the label texts; opened on any day, from
        // and to both start as that day.
        CalenderHalper.setCurrentDate_multy(fromDate,toDate);

        CalenderHalper.setFromDateCalender(this,this);
        CalenderHalper.setToDateCalender(this,this);

        if (!Helpers.isNetworkAvailable(context))
        {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }
        else
        {
            new DayWise_ptn_reg_detail_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString());
        }

    }

    /*............................. Implement Methods ........................ */

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public void runFromDateCalander() {
        new DayWise_ptn_reg_detail_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString());
    }

    @Override
    public void runToDateCalander() {
        new DayWise_ptn_reg_detail_Task(context, recyclerView, fromDate.getText().toString(),toDate.getText().toString());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem   =     menu.findItem(R.id.action_search);

        menuItem.setTitle("Search patient...");

        SearchView searchView   =  (SearchView) menuItem.getActionView();

        // Lifts the default width cap on the expanded search view so it can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here...");
        // Drops focus so the box does not start active with the keyboard up when the menu is
        // built.
        searchView.clearFocus();

        ToolbarHelper.searchIconColorChange(context,searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Runs on every change, including an empty string when the box is cleared, against
                // whichever adapter the task's static field holds at that moment.
                DayWise_ptn_reg_detail_Task.adapter.getFilter().filter(newText);
                return true;
            }
        });

        return true;
    }
}
