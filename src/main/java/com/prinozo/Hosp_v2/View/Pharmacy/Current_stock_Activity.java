/*
 * Lists current pharmacy stock in a RecyclerView, filtered by quantity through a three-button
 * toggle and extended by endless scrolling, with every load handed to Current_Stock_Task together
 * with the shared list, progress bar and layout manager. The fields stock_qty, count, start and
 * end carry the filter and the paging position between the toggle listener, the scroll listener
 * and the search box. Choosing a filter resets count and starts a fresh list from the first range.
 * Each scroll to the bottom asks for the next range. Typing a query builds a new list through the
 * task's search form, which takes no range.
 */
package com.prinozo.Hosp_v2.View.Pharmacy;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.Pharmacy.Current_Stock_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Pharmacy.Current_Stock_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.List;

public class Current_stock_Activity extends AppCompatActivity implements ToolbarHandle {
    private int currentItems, scrolloutItems,totalItems;
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    private Button button1, button2, button3;
    private MaterialButtonToggleGroup toggleGroup;
    private Context context;
    /**
     * Quantity filter sent to the task as text: -1 with the All button (the default), 0 with the
     * Zero button and 1 with the NonZero button.
     */
    private int stock_qty = -1;
    private boolean isScrolling = false;
    private List<Current_Stock_Model>list_items;
    private ProgressBar progressBar;

    /**
     * count is 0 for the first range and 1 once scrolling has begun; startPage and maxNumber give
     * the first range 1 to 30, and start and end hold the latest scrolled range.
     */
    private int count = 0, start, end, startPage = 1, maxNumber = 30;
    private String searchText = "";
    private boolean stop_load = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_stock);
        context = this;
        list_items = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerView_pharmacyCurrentStock);
        progressBar=findViewById(R.id.progress_bar);
        manager = new LinearLayoutManager(this);

        button1 = findViewById(R.id.pharmacyStockAllBtn);
        button2 = findViewById(R.id.pharmacyStockZeroBtn);
        button3 = findViewById(R.id.pharmacyStockNonZeroBtn);
        toggleGroup = findViewById(R.id.pharmacyStockToggleButton);
        toggleGroup.check(R.id.pharmacyStockAllBtn);

        toggleGroup = findViewById(R.id.pharmacyStockToggleButton);
        toggleGroup.check(R.id.pharmacyStockAllBtn);
        // Registered after the All button is checked, so that initial check starts no load of its
        // own; the first fetch is the one after the network check below.
        toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecked events are ignored, so only a button becoming checked starts a load.
            if (isChecked) {
                if (checkedId == R.id.pharmacyStockAllBtn) {
                    stock_qty = -1;
                    // Each filter switch resets count to 0 and gives the task a new list and
                    // layout manager, so the filter starts again at 1 to 30 and the next scroll
                    // computes start as 31 again; the scroll listener reads the manager field, so
                    // it follows the new manager.
                    count=0;
                    list_items = new ArrayList<>();
                    manager = new LinearLayoutManager(context);
                    new Current_Stock_Task(context, recyclerView, list_items, String.valueOf(stock_qty),String.valueOf(startPage),String.valueOf(maxNumber),count,progressBar,manager);
                }
                else if (checkedId == R.id.pharmacyStockZeroBtn) {
                    stock_qty = 0;
                    count=0;
                    list_items = new ArrayList<>();
                    manager = new LinearLayoutManager(context);
                    new Current_Stock_Task(context, recyclerView,  list_items, String.valueOf(stock_qty),String.valueOf(startPage),String.valueOf(maxNumber),count,progressBar,manager);
                } else if (checkedId == R.id.pharmacyStockNonZeroBtn) {
                    stock_qty = 1;
                    count=0;
                    list_items = new ArrayList<>();
                    manager = new LinearLayoutManager(context);
                    new Current_Stock_Task(context, recyclerView, list_items, String.valueOf(stock_qty),String.valueOf(startPage),String.valueOf(maxNumber),count,progressBar,manager);
                }
            }
        });

        String menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // Only this first load checks the network; without one a dialog is shown and the list
        // stays empty until a filter or search starts a load.
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        } else {
            new Current_Stock_Task(context, recyclerView, list_items, String.valueOf(stock_qty),String.valueOf(startPage),String.valueOf(maxNumber),count,progressBar,manager);
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value as RecyclerView's
                // dragging state, so only a drag by the user arms the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrolloutItems = manager.findFirstVisibleItemPosition();

                // The last item is laid out when visible children plus the first visible position
                // equal the item count, e.g. 8 children from position 22 of 30 items; clearing
                // isScrolling means one drag starts at most one load.
                if(isScrolling && (currentItems + scrolloutItems == totalItems)){
                    isScrolling = false;
                    //Server side data load
                   count++;
                   // The first scrolled range follows the initial one: with maxNumber 30, start is
                   // 31 and end is 61.
                   if(count==1){
                       start=maxNumber+1;
                       end=start+30;
                       progressBar.setVisibility(View.VISIBLE);
                       new Current_Stock_Task(context, recyclerView, list_items, String.valueOf(stock_qty),String.valueOf(start),String.valueOf(end),count,progressBar,manager);
                   }
                    else if(count==2){
                       System.out.println("--------------count2 -------------"+count);
                      // count is set back to 1, so every later range follows the last one: after
                      // 31 to 61 come 62 to 92, then 93 to 123.
                      count=1;
                      start=end+1;
                      end=start+30;
                       System.out.println("start page++ : "+start+" endPage++ : "+end);
                       progressBar.setVisibility(View.VISIBLE);
                       new Current_Stock_Task(context, recyclerView, list_items, String.valueOf(stock_qty),String.valueOf(start),String.valueOf(end),count,progressBar,manager);
                    }
                }
            }
        });

    }


    @Override
    public void toolbarBackArrow() {

        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here...");
        searchView.clearFocus();

        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit to the SearchView's default handling; the search
                // already runs on each text change.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke, including clearing the box, replaces the list and asks the task
                // for stock matching the text under the current quantity filter.
                stop_load = true;
                searchText = newText;
                list_items = new ArrayList<>();
                new Current_Stock_Task(context, recyclerView,  list_items, String.valueOf(stock_qty), searchText);

                return true;
            }
        });

        return true;

    }
}
