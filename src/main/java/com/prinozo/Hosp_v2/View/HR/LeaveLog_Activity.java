package com.prinozo.Hosp_v2.View.HR;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.HR.Leave_Log_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

/**
 * Leave log: the employee list with its row count and a search box. Tapping a row opens
 * LeaveLog_Details_Activity through Leave_Log_Task.
 */
public class LeaveLog_Activity extends AppCompatActivity implements ToolbarHandle {

    private String menu_name;
    private TextView itemCountText;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before Leave_Log_Task is built: the task finds leavelog_recyclerview in it.
        setContentView(R.layout.activity_leave_log);

        context = this;
        itemCountText = findViewById(R.id.item_count_text);

        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // The adapter is static: drop one left over from an earlier visit so the count and the
        // search start from this screen's own load.
        Leave_Log_Task.adapter = null;

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            new Leave_Log_Task(this, itemCountText);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search employee...");

        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search name/ID/designation...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (Leave_Log_Task.adapter != null) {
                    Leave_Log_Task.adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
