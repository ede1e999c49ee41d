package com.prinozo.Hosp_v2.View.MIS;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.MPO_list_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

/**
 * All MPOs with their contact numbers, loaded once (the list takes no dates). Tapping a number row
 * opens the dialer; the toolbar search filters the loaded rows.
 */
public class MPO_list_Activity extends AppCompatActivity implements ToolbarHandle {

    private Context context;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpo_list);

        context = this;
        recyclerView = findViewById(R.id.recyclerView_mpo);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // The task keeps its adapter in a static field; drop the one from an earlier visit so that
        // search never acts on another screen's rows.
        MPO_list_Task.adapter = null;

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // The activity is the task's context: its busy dialog and the dialer need one.
            new MPO_list_Task(this, recyclerView);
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
        menuItem.setTitle("Search MPO...");
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Nothing to filter until a load has built the adapter.
                if (MPO_list_Task.adapter != null) {
                    MPO_list_Task.adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return true;
    }
}
