/*
 * Lists admissions for the update screen in pages fetched from the IPD API, filtered by a status
 * chosen in an autocomplete field. getAdmissionUpdateData is the single fetch path, and the shared
 * count field tells it whether to start a fresh list or request the next range. Its response
 * handler appends rows to admissionUpdateList, then either builds the adapter or refreshes it. A
 * scroll listener advances start and end when the last row comes into view, and picking a status
 * resets count and reloads. Tapping a row hands its model to AdmissionUpdate_list_Task.
 */
package com.prinozo.Hosp_v2.View.IPD;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.IPD.AdmissionOverview_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.Model.login.LoginStation_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.IPD.AdmissionUpdate_list_Task;
import com.prinozo.Hosp_v2.Task.IPD.Admission_status_Task;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Admission_update_Activity extends AppCompatActivity implements ToolbarHandle , SelectedAction {


    private AutoCompleteTextView autoCompleteTextView ;
    private RecyclerView recyclerView;
    private AdmissionOverview_Adapter adapter;
    private Context context;
    private BusyDialog busyDialog;
    private String menu_name;
    private ProgressBar progressBar;
    private LinearLayoutManager manager;
    /**
     * This status code is sent with every request. It stays -1 until a status is picked from the
     * autocomplete list, so the first load asks the API with -1.
     */
    private int status = -1;
    private boolean isScrolling = false;
    private int currentItems ,totalItems,scrolloutItems ;
    private List<Admission_Overview_model> model;
    private ArrayList<Admission_Overview_model> admissionUpdateList;
    /**
     * Paging state shared by the scroll listener and the fetch. A value of 0 means build a fresh
     * first page, and 1 means append the range start..end. The listener always sets it back to 1
     * before fetching, so a fetch never sees 2.
     */
    private int count = 0;
    private int startPage = 1;
    /**
     * The first request asks for startPage..maxNumber, which is 1..20, and every later range is
     * computed from these values.
     */
    private int maxNumber = 20;
    private int start , end;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_update);
        recyclerView = findViewById(R.id.admisssion_update_recyclerview);
        autoCompleteTextView = findViewById(R.id.admission_status_auto);


        context = this;

        // Fetching Data from previous activity ===========================
        menu_name = getIntent().getExtras().getString("menu_name");

        // Toolbar configuration ===========================================
        ToolbarHelper.configureToolbarActivity(Admission_update_Activity.this, menu_name, this);

        progressBar = findViewById(R.id.progress_bar);
        manager = new LinearLayoutManager(this);
        busyDialog = new BusyDialog(this);

        // checking network is available or not ============================
        if (!Helpers.isNetworkAvailable(context)) {
            // show alert dialog box with custom message ================
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            // Method For set stations/Status
           Admission_status_Task.statusSet(this ,autoCompleteTextView );

            getAdmissionUpdateData();
        }


        // Adding scrollListner in recyclerView for page load on scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a finger drag arms the loader. This constant has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so it matches the state RecyclerView reports
                // here.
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

                // Visible children plus the first visible position equals the item count only when
                // the last row is on screen. For example, 8 rows visible from position 12 of 20
                // gives 20. isScrolling is then cleared, so one drag fires at most one request.
                if (isScrolling && (currentItems + scrolloutItems == totalItems)) {

                    isScrolling = false;
                    count++;

                    // On the first extra page, start = 20 + 1 = 21 and end = 21 + 20 = 41.
                    if(count == 1 ){
                        start = maxNumber + 1;
                        end = start + 20;

                        progressBar.setVisibility(View.VISIBLE);
                        getAdmissionUpdateData();

                    }else if(count == 2){
                        // Every later page continues from the previous end and sets count back to
                        // 1, so the next scroll lands here again. The ranges run 42..62, then
                        // 63..83.
                        System.out.println("--------------count2 -------------" + count);
                        count = 1;
                        start = end + 1;
                        end = start + 20;
                        System.out.println("start page++ : "+start + " endPage++ : "+end);

                        progressBar.setVisibility(View.VISIBLE);
                        getAdmissionUpdateData();
                    }

                }


            }
        });


        autoCompleteTextView.setOnItemClickListener((adapterView, view, i, l) -> {
            LoginStation_model model = (LoginStation_model) adapterView.getItemAtPosition(i);
            // The station code string is parsed as the status. A non-numeric code would make
            // Integer.valueOf throw NumberFormatException.
            status = Integer.valueOf(model.getStation_code());
            // Back to 0, so the next fetch rebuilds the list from page one with the new status.
            // The next scroll then recomputes start from maxNumber. The old status's rows go now,
            // so a status with none shows an empty list.
            count = 0;
            // With the adapter field nulled, the search listener skips filtering until the new
            // first page builds an adapter.
            adapter = null;
            recyclerView.setAdapter(null);
            getAdmissionUpdateData();
        });

    }

    // Method for fetching data of admission update page ==============================
    private void getAdmissionUpdateData() {

        // The busy dialog shows for every fetch, scroll loads included, alongside the progress
        // bar. Each callback hides both of them.
        busyDialog.show();

        // creating a call ===================
        Call<List<Admission_Overview_model>> call ;
                        // A fresh ArrayList is created only when count is 0, so page one replaces
                        // the old rows. Later ranges append to the same list the adapter was built
                        // on.
                        if(count == 0){
                            admissionUpdateList = new ArrayList<>();
                            call = API_Constaint.CONNECT_API_INTERFACE_IPD.getAdmissionUpdateData(status, startPage , maxNumber);
                        }else {
                            System.out.println("--------------API-1++ -------------");
                            call = API_Constaint.CONNECT_API_INTERFACE_IPD.getAdmissionUpdateData(status , start , end);
                        }

        // fetching data from api===========
        call.enqueue(new Callback<List<Admission_Overview_model>>() {
            @Override
            public void onResponse(Call<List<Admission_Overview_model>> call, Response<List<Admission_Overview_model>> response) {

                // A null body, which Retrofit returns for a non-2xx reply, or an empty list leaves
                // the rows and the adapter untouched; only the indicators are hidden.
                model = response.body();

                if(model != null && model.size() > 0){

                    for (Admission_Overview_model vm : model) {
                        // Each returned item is copied field by field into a new model before
                        // being appended to the shared list.
                        admissionUpdateList.add(new Admission_Overview_model(vm.getBed(), vm.getAdmission_id(), vm.getPatient_name(), vm.getSex(), vm.getAge(), vm.getAdmit_doctor(), vm.getMpo(),
                                vm.getKin_name(), vm.getPhone(), vm.getAdmission_date(), vm.getAdmission_time(), vm.getService_object(), vm.getStatus(), vm.getBill(), vm.getPaid(), vm.getDue(), vm.getDr_id(), vm.getMpo_id()));
                    }

                    // When count is 0, the adapter is built on admissionUpdateList with 1 as its
                    // third argument, and the layout manager is attached. When count is 1, the
                    // existing adapter is only told that its list grew.
                    if(count == 0){
                        adapter = new AdmissionOverview_Adapter(admissionUpdateList, Admission_update_Activity.this, 1);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        busyDialog.dismis();
                        System.out.println("--------------Task-0-------------");
                    }else if(count == 1){
                        System.out.println("--------------Task-1-------------");
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                    }else if(count == 2){
                        System.out.println("--------------Task-2-------------");
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }


                }

                // This runs for both empty and filled replies, so a reply with no rows still
                // clears the busy dialog and the progress bar.
                busyDialog.dismis();
                progressBar.setVisibility(View.GONE);




            }

            @Override
            public void onFailure(Call<List<Admission_Overview_model>> call, Throwable t) {
                // A failed call only hides the indicators. Since count, start and end had already
                // advanced, the next scroll asks for the range after the failed one.
                System.out.println("Error======Admission_update Activity=====> " + t);
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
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
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        menuItem.setTitle("Search patient...");
        SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE); // for change search filed length full width
        searchView.setQueryHint("Search patient name/id...");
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
                // Filtering works only on the pages loaded so far. The adapter is null before the
                // first page arrives and right after a status change.
                if (adapter != null) {
                    adapter.getFilter().filter(newText);
                }
                return true;
            }
        });

        return true;
    }

    // Here we are fetching the selected item object from its adapter class
    @Override
    public void getSelectedItems(Object menu) {
        // getSelectedItems receives a plain Object, so it is cast to the row model. The task is
        // then given this activity and that model.
        Admission_Overview_model model = (Admission_Overview_model) menu;

                    // async Task for each admission_update list
                    new AdmissionUpdate_list_Task(Admission_update_Activity.this , model);

    }


}
