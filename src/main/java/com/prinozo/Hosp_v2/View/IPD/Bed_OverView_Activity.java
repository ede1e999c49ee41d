/*
 * Shows bed occupancy rows from the IPD API in a paged RecyclerView, with a divider between rows.
 * Each request carries the company stored in preferences and a row range, both passed as strings.
 * getBedOverViewData either starts a new list for the first range or appends the next one,
 * depending on the count field that the scroll listener advances. Every reply is copied into
 * bedoverViewList, which backs the adapter, and the toolbar search filters that adapter.
 */
package com.prinozo.Hosp_v2.View.IPD;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.IPD.BedOverview_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.IPD.BedOverview_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Bed_OverView_Activity extends AppCompatActivity implements ToolbarHandle {

    private RecyclerView recyclerView;
    private BedOverview_Adapter adapter;
    private Context context;
    private BusyDialog busyDialog;
    private String menu_name;
    private ProgressBar progressBar;
    private LinearLayoutManager manager;
    private PreferanceManager preferanceManager;
    private boolean isScrolling = false;
    private int currentItems ,totalItems,scrolloutItems ;
    private List<BedOverview_model> model;
    private ArrayList<BedOverview_model> bedoverViewList;
    private int count = 0;
    private int startPage = 1;
    /**
     * This is the page size. The first request covers 1..15, and each later range runs from start
     * to start + 15.
     */
    private int maxNumber = 15;
    private int start , end;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bed_over_view);
        recyclerView = findViewById(R.id.bed_ovreview_recyclerview);
        context = this;

        busyDialog = new BusyDialog(context);
        progressBar = findViewById(R.id.progress_bar);
        manager = new LinearLayoutManager(this);
        // Supplies the company value sent with every request, so it must exist before the first
        // fetch in onCreate.
        preferanceManager = new PreferanceManager(context);


        // Fetching Data from previous activity ===========================
        menu_name = getIntent().getExtras().getString("menu_name");

        // Toolbar configuration ===========================================
        ToolbarHelper.configureToolbarActivity(Bed_OverView_Activity.this, menu_name, this);

        // checking network is available or not ============================
        if (!Helpers.isNetworkAvailable(context)) {
            // show alert dialog box with custom message ================
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // Paging begins only when the network check passes. Without it no adapter is ever
            // created, and searching does nothing.
            getBedOverViewData();
        }

        // Adding scrollListner in recyclerView for page load on scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a drag arms loading, and the flag is cleared as soon as a load fires, so
                // one drag starts at most one request.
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

                // This is true only when the last row is visible. For example, 6 children from
                // position 9 of 15 gives 15.
                if (isScrolling && (currentItems + scrolloutItems == totalItems)) {

                    isScrolling = false;
                    count++;

                    // On the first scroll, start = 15 + 1 = 16 and end = 16 + 15 = 31.
                    if(count == 1 ){
                        start = maxNumber + 1;
                        end = start + 15;

                        progressBar.setVisibility(View.VISIBLE);
                        getBedOverViewData();

                    }else if(count == 2){
                        // Later scrolls chain from the previous end, giving 32..47 and then
                        // 48..63. Setting count back to 1 sends each of them through this branch.
                        System.out.println("--------------count2 -------------" + count);
                        count = 1;
                        start = end + 1;
                        end = start + 15;
                        System.out.println("start page++ : "+start + " endPage++ : "+end);

                        progressBar.setVisibility(View.VISIBLE);
                        getBedOverViewData();
                    }

                }


            }
        });

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

    private void getBedOverViewData() {

        busyDialog.show();

        // creating a call ===================
        Call<List<BedOverview_model>> call ;
            // Nothing ever sets count back to 0, so this branch serves only the first load. It
            // creates the list the adapter will be built on.
            if(count == 0){
                bedoverViewList = new ArrayList<>();
                call = API_Constaint.CONNECT_API_INTERFACE_IPD.getBedOverviewData(preferanceManager.getString("company") ,String.valueOf(startPage) , String.valueOf(maxNumber));
            }else {
                System.out.println("--------------API-1++ -------------");
                call = API_Constaint.CONNECT_API_INTERFACE_IPD.getBedOverviewData(preferanceManager.getString("company") , String.valueOf(start) , String.valueOf(end));
            }

        // fetching data from api===========
        call.enqueue(new Callback<List<BedOverview_model>>() {
            @Override
            public void onResponse(Call<List<BedOverview_model>> call, Response<List<BedOverview_model>> response) {

                // A null body (Retrofit's result for a non-2xx reply) or an empty list adds
                // nothing. Reaching the end of the data therefore just hides the indicators.
                model = response.body();


                if(model != null && model.size() > 0){

                    for (BedOverview_model vm : model) {
                        // Only these four fields are carried into the displayed list.
                        bedoverViewList.add(new BedOverview_model(vm.getBed_info(), vm.getOccupied_flag(), vm.getAdmission_info(), vm.getAdmit_doctor()));
                    }

                    if(count == 0){
                        // The divider is added only in the first-page branch, which runs at most
                        // once per screen, so dividers never stack.
                        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
                        adapter = new BedOverview_Adapter(bedoverViewList);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        busyDialog.dismis();
                        System.out.println("--------------Task-0-------------");
                    }else if(count == 1){
                        System.out.println("--------------Task-1-------------");
                        // Appended rows went into the list the adapter was built with, so a
                        // data-set refresh is enough to show them.
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                    }else if(count == 2){
                        System.out.println("--------------Task-2-------------");
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }


                }

                busyDialog.dismis();
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<List<BedOverview_model>> call, Throwable t) {
                // A failure only hides the indicators. The range has already advanced, so the next
                // scroll requests the rows after it.
                System.out.println("Error======BedOverview Activity=====> " + t);
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search bed...");
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE); // for change search filed length full width
        searchView.setQueryHint("Search bed...");
        searchView.clearFocus();

        // ===================  toolbar setting ===========================
        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    // Filtering only searches beds already loaded into the list, not the server.
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Taps on the search item itself are consumed here, so they never reach the superclass.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
