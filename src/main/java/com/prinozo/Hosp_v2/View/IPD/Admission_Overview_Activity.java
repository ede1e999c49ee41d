/*
 * Shows the inpatient admission list in a RecyclerView, and the same screen also serves the IPD
 * work list. The page_name extra decides which background task is started, and that task receives
 * the RecyclerView to fill. The toolbar search sends each change in the text to the static adapter
 * of that same task. Toolbar back and system back both null the two static adapters before the
 * screen closes, so later screens see null until a task sets one again.
 */
package com.prinozo.Hosp_v2.View.IPD;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Doctors_Module.IPD_worklist_Task;
import com.prinozo.Hosp_v2.Task.IPD.AdmissionOverview_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Admission_Overview_Activity extends AppCompatActivity implements ToolbarHandle {

    private RecyclerView recyclerView;
    private Context context;
    private String menu_name;
    /**
     * This is only a default: onCreate overwrites it with the page_name extra, so the extra
     * decides the mode. A value matching neither known string leaves the list unfilled.
     */
    private String page_name = "Admission_Overview";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_overview);
        recyclerView = findViewById(R.id.admisssion_ovreview_recyclerview);
        context = this;

        // Fetching Data from previous activity ===========================
        menu_name = getIntent().getExtras().getString("menu_name");
        page_name = getIntent().getExtras().getString("page_name");

        // Toolbar configuration ===========================================
        ToolbarHelper.configureToolbarActivity(Admission_Overview_Activity.this, menu_name, this);

        // checking network is available or not ============================
        if (!Helpers.isNetworkAvailable(context)) {
            // show alert dialog box with custom message ================
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {

            // Only these two exact strings start a task. The activity does no loading itself; it
            // only passes the RecyclerView on.
            if(page_name.equals("Admission_Overview")){
                new AdmissionOverview_Task(this, recyclerView, "admission_overviewPage");
            }else if(page_name.equals("ipd_work_list")){
                new IPD_worklist_Task(this , recyclerView);  // since we reuse same IPD overview for IPD workList too
            }

        }

    }

    @Override
    public void toolbarBackArrow() {
        // The adapters are static fields on the task classes, so they are nulled before finish().
        // The search listener's null checks then skip filtering until a task assigns one again.
        AdmissionOverview_Task.adapter = null;
        IPD_worklist_Task.adapter = null;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search patient...");
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE); // for change search filed length full width
        searchView.setQueryHint("Search patient name/id...");
        searchView.clearFocus();

        // ===================  toolbar setting ===========================
        ToolbarHelper.searchIconColorChange(context, searchView);

        // The branch here mirrors the one in onCreate, so each keystroke reaches the adapter of
        // the task that was actually started.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling, because
                // filtering has already happened on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(page_name.equals("Admission_Overview")){
                    if (AdmissionOverview_Task.adapter != null) {
                        AdmissionOverview_Task.adapter.getFilter().filter(newText);
                    }
                }else if(page_name.equals("ipd_work_list")){
                    if (IPD_worklist_Task.adapter != null) {
                        IPD_worklist_Task.adapter.getFilter().filter(newText);
                    }
                }
                return true;
            }
        });

        return true;
    }

    @Override
    public void onBackPressed() {
        // This is the same clearing as in toolbarBackArrow, so both ways of leaving the screen end
        // with the static adapters null.
        AdmissionOverview_Task.adapter = null;
        IPD_worklist_Task.adapter = null;
        super.onBackPressed();
    }
}
