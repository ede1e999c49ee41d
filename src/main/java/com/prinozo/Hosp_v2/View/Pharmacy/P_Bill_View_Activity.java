/*
 * Shows the pharmacy bills of one date, fetched through Retrofit in ranges and copied into
 * billView_items behind a filterable adapter. The date is read from the toDate text, which is set
 * to today at start and changed by the calendar picker or the decrement and increment controls;
 * either change resets count to 0 and reloads. count 0 marks the first request, which shows the
 * busy dialog, starts a new list and creates the adapter when rows arrive. Later requests, made by
 * scrolling to the bottom, append to that list and refresh the adapter. The search box only
 * filters the adapter's rows.
 */
package com.prinozo.Hosp_v2.View.Pharmacy;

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

import com.prinozo.Hosp_v2.Adapter.Pharmacy.Pharmacy_BillView_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.Pharmacy.P_Bill_View_Model;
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

public class P_Bill_View_Activity extends AppCompatActivity implements ToolbarHandle, CalenderHandleSingle, Date_Handler {

    private ArrayList<P_Bill_View_Model> billView_items;
    private List<P_Bill_View_Model> model;
    private Pharmacy_BillView_Adapter adapter;
    private LinearLayoutManager manager;
    private RecyclerView recyclerView;
    private String menu_name ;
    private Context context;
    private BusyDialog busyDialog;
    private TextView jchange_name ;
    private TextView toDate;
    private Calendar calendar;
    private ProgressBar progressBar;
    private int currentItems, scrolloutItems,totalItems;

    /**
     * With maxNumber 20 the first request asks for 1 to 20; start and end then hold the latest
     * scrolled range.
     */
    private int count = 0,start,end, startPage = 1, maxNumber = 20;
    private boolean  isScrolling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_view);
        toDate = findViewById(R.id.singleDate_global);
        context = this;
        progressBar=findViewById(R.id.progress_bar);
        jchange_name = findViewById(R.id.change_name);
        manager = new LinearLayoutManager(this);
        recyclerView = findViewById(R.id.recyclerView_billview);
        jchange_name.setText("User");
        calendar = Calendar.getInstance();

        // This activity is passed as the helper's Date_Handler; its
        // dateIncrementAndDecremnt_dataLoad reloads bills for the date shown.
        Calender_count_Helper helper = new Calender_count_Helper(this, toDate, calendar, getResources().getColor(R.color.whiteColor), getResources().getColor(R.color.red), this);
        helper.calendarDecrement();
        helper.calendarIncrement();

        // getExtras is null for an intent without extras, so this screen must be started with a
        // menu_name extra.
        menu_name = getIntent().getExtras().getString("menu_name");

        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        // The date has to be in toDate before the first load, since every request reads its date
        // from that text.
        CalenderHalper.setCurrentDate(toDate);
        CalenderHalper.setSingleDateCalender(this, this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            getPharmacy_BillViewItems();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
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

                // No range is asked for while the last one is loading (its progress bar shows).
                if(isScrolling && (currentItems + scrolloutItems == totalItems) && progressBar.getVisibility() != View.VISIBLE){
                    isScrolling = false;
                    //Server side data load
                    count++;
                    // With maxNumber 20 the first scroll asks for 21 to 41; count 1 makes the
                    // request use start and end.
                    if(count==1){
                        start=maxNumber+1;
                        end=start+20;
                        progressBar.setVisibility(View.VISIBLE);
                        getPharmacy_BillViewItems();
                    }
                    else if(count==2){
                        System.out.println("--------------count2 -------------"+count);
                        // count goes back to 1 so later requests keep taking the range path; the
                        // ranges run on as 42 to 62, then 63 to 83.
                        count=1;
                        start=end+1;
                        end=start+20;
                        System.out.println("start page++ : "+start+" endPage++ : "+end);
                        progressBar.setVisibility(View.VISIBLE);
                        getPharmacy_BillViewItems();
                    }
                }
            }
        });

    }

    private void getPharmacy_BillViewItems() {
        Call<List<P_Bill_View_Model>> call;
        // A count of 0 starts over with a new busy dialog and a new list, and the scrolled ranges
        // later append to that list.
        if (count == 0) {
            busyDialog = new BusyDialog(this);
            busyDialog.show();
            System.out.println("==========count========== "+count+"/"+startPage+"/"+maxNumber);
            billView_items = new ArrayList<>();
            call = API_Constaint.CONNECT_API_INTERFACE_PHARMACY.getPharmacy_bill_view_Data(toDate.getText().toString(), startPage, maxNumber);
        }
        else{
            System.out.println("--------------API-1++ -------------");
            call = API_Constaint.CONNECT_API_INTERFACE_PHARMACY.getPharmacy_bill_view_Data(toDate.getText().toString(), start, end);
        }
        // The list this request fills. A date change replaces billView_items, and an answer that
        // comes after it belongs to the earlier date: it is dropped.
        final List<P_Bill_View_Model> items = billView_items;
        call.enqueue(new Callback<List<P_Bill_View_Model>>() {

            @Override
            public void onResponse(Call<List<P_Bill_View_Model>> call, Response<List<P_Bill_View_Model>> response) {
                if (items != billView_items) return;
                model = response.body();

                if(model != null && model.size()>0) {
                    for (P_Bill_View_Model bvm : model) {
                        // Each received bill is copied field by field into billView_items, the
                        // list the adapter holds, so appended rows appear after
                        // notifyDataSetChanged.
                        billView_items.add(new P_Bill_View_Model(bvm.getPatientId(), bvm.getBillNumber(), bvm.getTodate(), bvm.getUser_name(),bvm.getCurrentBillStatus()
                                ,bvm.getMiddleName(),bvm.getAge(),bvm.getRefBy(),bvm.getServiceName(),bvm.getRate(),bvm.getDiscount(),bvm.getCancelAmount(),bvm.getCollection(),bvm.getCurrentDue()));
                    }

                    // The adapter and layout manager are attached only when the first range has
                    // rows, so a date without bills leaves the RecyclerView with no adapter.
                    if (count == 0) {

                        adapter = new Pharmacy_BillView_Adapter(billView_items);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        busyDialog.dismis();
                        System.out.println("--------------Task-0-------------");
                    }
                    else if(count==1){
                        System.out.println("--------------Task-1-------------");
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                    else if(count==2){
                        System.out.println("--------------Task-2-------------");
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                }
                // Reached even with an empty or null body, so the indicators end whatever came
                // back; on later ranges the dialog is the one shown by the first request.
                busyDialog.dismis();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<P_Bill_View_Model>> call, Throwable t) {
                if (items != billView_items) return;
                // A failure keeps the rows already loaded and only hides the indicators.
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
                System.out.println("===Error=====Billview_Activity====" + t);
            }
        });
    }


    /**
     * A date picked from the calendar reloads from the first range; the old adapter is detached so
     * the previous date's bills disappear.
     */
    @Override
    public void runCalender() {
        count = 0;
        billView_items = null;
        model = null;
        recyclerView.setAdapter(null);
        getPharmacy_BillViewItems();
    }

    @Override
    public void toolbarBackArrow() {

        // The toolbar back arrow closes the screen.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView =  (SearchView)menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Here...");
        searchView.clearFocus();

        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {

                // nothing to filter until the first page has arrived
                if (adapter != null) {
                    // Filtering works on the rows inside the adapter and makes no new request.
                    adapter.getFilter().filter(s);
                }
                return true;
            }
        });


        return  true;

    }

    @Override
    public void dateIncrementAndDecremnt_dataLoad() {
        // Same reset as runCalender, for the stepping controls: the ranges start again at 1 to 20
        // for the new date.
        count = 0;
        billView_items = null;
          model = null;
          recyclerView.setAdapter(null);
         getPharmacy_BillViewItems();
    }
}
