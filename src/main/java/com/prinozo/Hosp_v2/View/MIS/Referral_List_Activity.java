package com.prinozo.Hosp_v2.View.MIS;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.MIS.Referral_List_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

/**
 * All referral doctors, loaded once (the list takes no dates). The count view shows how many rows
 * were loaded, and the toolbar search filters the loaded rows.
 */
public class Referral_List_Activity extends AppCompatActivity implements ToolbarHandle {

    private Context context;
    private TextView countTextView;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_list);

        context = this;
        recyclerView = findViewById(R.id.recyclerView_referral);
        countTextView = findViewById(R.id.item_count_text);

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // The task keeps its adapter in a static field; drop the one from an earlier visit so that
        // search and count never act on another screen's rows.
        Referral_List_Task.adapter = null;

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // The task finds global_data_not_found_text in this activity's layout.
            new Referral_List_Task(this, context, recyclerView, countTextView);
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
        menuItem.setTitle("Search referral...");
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
                if (Referral_List_Task.adapter != null) {
                    Referral_List_Task.adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return true;
    }
}
