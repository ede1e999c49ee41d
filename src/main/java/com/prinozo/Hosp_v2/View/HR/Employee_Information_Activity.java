/*
 * Sets up the toolbar, then starts EmployeeInfo_Task with the list and count views when a network
 * is available. The task fills the list and the shared static EmployeeInfo_Task.adapter. The
 * search box in the options menu filters through that static adapter, so search does nothing until
 * the task has set it. Order matters: the adapter is cleared in onCreate before the task starts,
 * so a query typed before loading ends finds null and is ignored.
 */
package com.prinozo.Hosp_v2.View.HR;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.HR.EmployeeInfo_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

/**
 * Employee list with its row count and a search box. Tapping a row opens EmployeeDetails_Activity
 * through EmployeeInfo_Task.
 */
public class Employee_Information_Activity extends AppCompatActivity implements ToolbarHandle {

    private String menu_name;
    private RecyclerView recyclerView;
    private TextView itemCountText;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_information);

        context = this;
        recyclerView = findViewById(R.id.employee_info_recyclerView);
        itemCountText = findViewById(R.id.item_count_text);

        // getStringExtra gives null when the extra is absent, and the value is passed to the
        // toolbar as it is.
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // The adapter is static: drop one left over from an earlier visit so the count and the
        // search start from this screen's own load.
        EmployeeInfo_Task.adapter = null;

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // Without a network no task runs, so the adapter stays null and search stays inert.
            new EmployeeInfo_Task(this, recyclerView, itemCountText);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search employee...");

        SearchView searchView = (SearchView) menuItem.getActionView();
        // Integer.MAX_VALUE lets the expanded search view take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search name/ID/mobile...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Null until the task has created the adapter; a query typed before then is
                // dropped, not queued.
                if (EmployeeInfo_Task.adapter != null) {
                    EmployeeInfo_Task.adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The search item expands its own action view, so its selection is consumed here.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
