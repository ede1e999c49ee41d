/*
 * Shows one day's bills in a list, loading them from the billing API in windows of rows and
 * filtering them through a toolbar search. onCreate sets the date field to today and requests the
 * first window. A scroll listener then asks getBillViewItems for the next window each time a drag
 * reaches the last row. The shared count field tells getBillViewItems whether to build a fresh
 * list and adapter (0) or append to the existing list and refresh it. Both date callbacks,
 * runCalender and dateIncrementAndDecremnt_dataLoad, reset count to 0 and reload from the first
 * window.
 */
package com.prinozo.Hosp_v2.View.Billing;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.billing.BillView_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.billing.Bill_View_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.CalenderHalper;
import com.prinozo.Hosp_v2.utils.Calender_count_Helper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own callback for the toolbar back arrow and for both date-change interfaces.
 */
public class B_BillView_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleSingle, Date_Handler {

    private Context context;
    private TextView toDate, itemCountText;
    private ProgressBar progressBar;
    private BusyDialog busyDialog;
    private String menu_name;
    private RecyclerView recyclerView;
    private BillView_Adapter adapter;
    private ArrayList<Bill_View_model> billView_items;
    private List<Bill_View_model> model;
    private Calendar calendar;
    private LinearLayoutManager manager;
    /**
     * count is 0 while only the first window is loaded and 1 once any later window has been
     * requested. startPage and maxNumber bound the first window (rows 1 to 30), while start and
     * end hold the window of the latest later request.
     */
    private int count = 0, startPage = 1, maxNumber = 30, end, start;
    /**
     * Set by a drag and cleared when a load fires, so one drag fetches at most one window.
     */
    private boolean isScrolling = false;

    /**
     * Refilled from the layout manager on each scroll event to test whether the last row is on
     * screen.
     */
    private int currentItems, totalItems, scrolloutItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_view);
        toDate = findViewById(R.id.singleDate_global);
        context = this;
        progressBar = findViewById(R.id.progress_bar);
        manager = new LinearLayoutManager(this);
        busyDialog = new BusyDialog(this);
        recyclerView = findViewById(R.id.recyclerView_billview);
        itemCountText = findViewById(R.id.item_count_text);
        calendar = Calendar.getInstance();
        // The helper receives the date field, the shared calendar and this activity as its
        // Date_Handler.
        Calender_count_Helper helper = new Calender_count_Helper
                (this, toDate, calendar, getResources().getColor(R.color.whiteColor),
                        getResources().getColor(R.color.red), this);
        helper.calendarDecrement();
        helper.calendarIncrement();

        // getExtras() returns null when the intent carries no extras, so the activity must be
        // started with an extras bundle or this line throws.
        menu_name = getIntent().getExtras().getString("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);

        // Without a connection only a dialog is shown, and setting the current date and the first
        // load are both skipped.
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);

        } else {
            // The date must be written before the first load, since getBillViewItems reads the
            // request date from this field's text.
            CalenderHalper.setCurrentDate(toDate);
            CalenderHalper.setSingleDateCalender(this, this);
            getBillViewItems();

        }

        // Load the next page once the user has scrolled to the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll constant has the same value, 1, as RecyclerView's
                // dragging state, so only a finger drag sets the flag, not the settling after a
                // fling.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrolloutItems = manager.findFirstVisibleItemPosition();

                // Visible rows plus the index of the first visible row equals the item count only
                // when the last row is on screen; for example, 8 rows visible from index 22 of 30
                // items gives 30.
                if (isScrolling && (currentItems + scrolloutItems == totalItems)) {

                    // Clearing the flag here stops later scroll events of the same gesture from
                    // firing more requests.
                    isScrolling = false;
                    count++;

                    // The first extra window follows the initial 30 rows: start = 30 + 1 = 31 and
                    // end = 31 + 30 = 61.
                    if (count == 1) {
                        start = maxNumber + 1;
                        end = start + 30;
                        progressBar.setVisibility(View.VISIBLE);
                        getBillViewItems();
                    } else if (count == 2) {
                        System.out.println("--------------count2 -------------" + count);
                        // count is set back to 1 so the response is handled as an append. Each
                        // later window starts after the previous end, for example 62 to 92 after
                        // 31 to 61.
                        count = 1;
                        start = end + 1;
                        end = start + 30;

                        System.out.println("start page++ : " + start + " endPage++ : " + end);
                        progressBar.setVisibility(View.VISIBLE);
                        getBillViewItems();
                    }

                }

            }
        });

    }

    /**
     * Requests one window of bills for the date in the date field and copies each returned row
     * into billView_items when the response arrives; count chooses the window and whether a new
     * list and adapter are built. After billView_items is set to null it must be called with count
     * 0, or the response would add to a null list.
     */
    private void getBillViewItems() {

        busyDialog.show();
        Call<List<Bill_View_model>> call;

        if (count == 0) {
            System.out.println("==========count========== " + count + "/" + startPage + "/" + maxNumber);
            billView_items = new ArrayList<>();
            // No rows of this date are loaded yet; a date without bills keeps showing 0.
            itemCountText.setText("0");
            call = API_Constaint.CONNECT_API_INTERFACE_BILLING.getBillViewItems(toDate.getText().toString(), String.valueOf(startPage), String.valueOf(maxNumber));
        } else {
            System.out.println("--------------API-1++ -------------");
            call = API_Constaint.CONNECT_API_INTERFACE_BILLING.getBillViewItems(toDate.getText().toString(), String.valueOf(start), String.valueOf(end));
        }

        call.enqueue(new Callback<List<Bill_View_model>>() {
            @Override
            public void onResponse(Call<List<Bill_View_model>> call, Response<List<Bill_View_model>> response) {

                // body() is null on an unsuccessful HTTP response, and a null or empty body leaves
                // the list and adapter untouched, so only the indicators below are cleared.
                model = response.body();

                if (model != null && model.size() > 0) {

                    for (Bill_View_model sync_view_model : model) {

                        // Each row is rebuilt field by field from the response object before it is
                        // appended.
                        billView_items.add(new Bill_View_model
                                (sync_view_model.getPatientId(),
                                        sync_view_model.getBillNumber(),
                                        sync_view_model.getTodate(),
                                        sync_view_model.getUser_name(),
                                        sync_view_model.getCurrentBillStatus(),
                                        sync_view_model.getServiceTypeDescription(),
                                        sync_view_model.getMiddleName(),
                                        sync_view_model.getAge(),
                                        sync_view_model.getRefBy(),
                                        sync_view_model.getServiceName(),
                                        sync_view_model.getRate(),
                                        sync_view_model.getDiscount(),
                                        sync_view_model.getCancelAmount(),
                                        sync_view_model.getCollection(),
                                        sync_view_model.getCurrentDue()));
                    }

                    if (count == 0) {
                        // The adapter and layout manager are attached only for the first window;
                        // later windows reuse them and only refresh.
                        adapter = new BillView_Adapter(billView_items);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        updateItemCount();
                        busyDialog.dismis();
                        System.out.println("--------------Task-0-------------");

                    } else if (count == 1) {
                        System.out.println("--------------Task-1-------------");
                        updateItemCount();
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                    } else if (count == 2) {
                        System.out.println("--------------Task-2-------------");
                        adapter.notifyDataSetChanged();
                        updateItemCount();
                        progressBar.setVisibility(View.GONE);

                    }
                }
                // Both indicators are cleared on every response, including empty ones.
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Bill_View_model>> call, Throwable t) {
                // A failed call leaves count, start and end as they were set before the request.
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
                System.out.println("===Error=====Billview_Activity====" + t);
            }
        });
    }

    /**
     * Shows the adapter's current item count in the counter text.
     */
    private void updateItemCount() {
        int itemCount = adapter.getItemCount();
        itemCountText.setText(String.valueOf(itemCount));
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    @Override
    public void runCalender() {
        // count must be 0 so that getBillViewItems builds a new list and adapter for the new date;
        // detaching the adapter clears the old date's rows at once.
        count = 0;
        billView_items = null;
        model = null;
        recyclerView.setAdapter(null);
        getBillViewItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchItem.setTitle("Search patient...");

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Bill Number/Type");
        searchView.clearFocus();

        ToolbarHelper.searchIconColorChange(context, searchView);

        // Returning false on submit leaves submission to the SearchView's default handling. Each
        // text change filters the adapter, which is skipped until a first non-empty window has
        // created one.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The search item's click is consumed here; its SearchView takes input through the
        // listener set in onCreateOptionsMenu.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        count = 0;
        billView_items = null;
        model = null;
        recyclerView.setAdapter(null);
        getBillViewItems();
    }
}
