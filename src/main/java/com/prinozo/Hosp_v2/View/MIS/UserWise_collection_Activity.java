/*
 * Shows collection per user over a from/to date range, with a total and a toolbar search. onCreate
 * fills both date views with the current date, registers both pickers and loads once; either
 * picker callback reloads. Each load checks the network and constructs a new
 * UserWise_collection_Task with the list, both dates as text and the total view. Search text is
 * passed to the filter of the task's static adapter, so searching relies on a load having set that
 * adapter.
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
import com.prinozo.Hosp_v2.Task.MIS.UserWise_collection_Task;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class UserWise_collection_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleMulty {

    private Context context;
    private TextView fromDate, toDate, jtotalSum;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wise_collection);

        context = this;
        fromDate = findViewById(R.id.FromdateTex_global);
        toDate = findViewById(R.id.ToDateTex_global);
        recyclerView = findViewById(R.id.recyclerView_userWise);
        jtotalSum = findViewById(R.id.totalSum);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity( this, menu_name, this);

        // Filling the dates first means the initial load below has a range to send, and the
        // pickers open on today.
        CalenderHalper.setCurrentDate_multy(fromDate, toDate);
        CalenderHalper.setFromDateCalender(this, this);
        CalenderHalper.setToDateCalender(this, this);

        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // No reference to the task is kept and no method is called on it, so its construction
            // has to start the request.
            new UserWise_collection_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void runFromDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // Reads both views at call time, so a new from date goes out with the current to date.
            new UserWise_collection_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void runToDateCalander() {
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        }else {
            // Mirrors the from-date callback for a change of the to date.
            new UserWise_collection_Task(context, recyclerView, fromDate.getText().toString(), toDate.getText().toString(), jtotalSum);
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        // The title shown for the search item; the hint inside the box is set separately below.
        menuItem.setTitle("Search patient...");
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left unhandled; the results already follow each change of the text.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke against the static adapter from the latest
                // load, which must already be assigned when the user types.
                UserWise_collection_Task.adapter.getFilter().filter(newText);
                return true;
            }
        });
        // Returning true shows the inflated menu in the toolbar.
        return true;
    }
}
