/*
 * Lists registered patients page by page from the EMR API, with a search box that filters the rows
 * already loaded. getViewPatientsData fetches the range chosen by count, start and end. Its
 * callback appends rows to patientList, builds the adapter with the first page and refreshes it
 * for later ones. The scroll listener moves the range on and calls the fetch again whenever a
 * touch scroll reaches the last item. The busy dialog and the bottom progress bar cover a request
 * until it answers or fails.
 */
package com.prinozo.Hosp_v2.View.Patient_EMR;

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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.patientEMR.ViewPatients_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.PatientEMR.View_Patients_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class View_patients_Activity extends AppCompatActivity implements ToolbarHandle {
    private static final String TAG = View_patients_Activity.class.getSimpleName();
    private Context context;
    private RecyclerView j_view_patient_recyclerview;
    private ViewPatients_Adapter adapter;
    private LinearLayoutManager manager;
    private TextView jcountTextview;
    /**
     * Raw body of the latest response; its rows are copied into patientList.
     */
    private List<View_Patients_model> model;
    private ProgressBar progressBar;
    /**
     * Collects every loaded page; it is created only while count is 0, so later pages append to
     * the same list the adapter was given.
     */
    private ArrayList<View_Patients_model> patientList;
    private int currentItems;
    private int scrolloutItems;
    private int totalItems;
    /**
     * Set by a finger drag and cleared as soon as a page is requested, so one drag triggers at
     * most one request.
     */
    private boolean isScrolling = false;
    /**
     * 0 until a further page is asked for, then held at 1; getViewPatientsData and its callback
     * read it to choose the first-page path or the next-range path.
     */
    private int count = 0;
    /**
     * The first request asks for startPage 1 to maxNumber 30.
     */
    private int startPage = 1, maxNumber = 30;
    private int start, end;
    private BusyDialog busyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_patients);

        j_view_patient_recyclerview = findViewById(R.id.view_patient_recyclerview);
        jcountTextview = findViewById(R.id.item_count_text);
        progressBar = findViewById(R.id.progress_bar);
        context = this;
        manager = new LinearLayoutManager(this);
        busyDialog = new BusyDialog(this);

        ToolbarHelper.configureToolbarActivity(this, "View Patient", this);

        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
        } else {
            getViewPatientsData();
        }

        j_view_patient_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This AbsListView constant has the same value, 1, as RecyclerView's dragging
                // state, so only a user drag sets the flag; flings and programmatic scrolls do
                // not.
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


                // Child count plus first visible position equals the item count only when the last
                // row is on screen, for example 10 visible from position 20 of 30.
                if (isScrolling && currentItems + scrolloutItems == totalItems) {
                    isScrolling = false;
                    count++;

                    // First further page: start 31 and end 61, derived from maxNumber 30.
                    if (count == 1) {
                        start = maxNumber + 1;
                        end = start + 30;
                        progressBar.setVisibility(View.VISIBLE);
                        getViewPatientsData();
                    } else if (count == 2) {
                        System.out.println("--------------count2 -------------" + count);
                        // Holding count at 1 keeps the callback on its refresh path; each later
                        // range starts one past the previous end, for example 62 to 92, then 93 to
                        // 123.
                        count = 1;
                        start = end + 1;
                        end = start + 30;
                        System.out.println("start page++ : " + start + " endPage++ : " + end);
                        progressBar.setVisibility(View.VISIBLE);
                        getViewPatientsData();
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
        MenuItem seatchItem = menu.findItem(R.id.action_search);
        seatchItem.setTitle("Search patient...");
        SearchView searchView = (SearchView) seatchItem.getActionView();
        // Lets the expanded search view use the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint("Search Name/ID/Mobile...");
        searchView.clearFocus();
        ToolbarHelper.searchIconColorChange(context, searchView);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling, since
                // filtering already follows each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // There is no adapter before the first page arrives, so typing does nothing until
                // then.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Consumed here, so the item only expands its search view.
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getViewPatientsData() {
        busyDialog.show();
        Call<List<View_Patients_model>> call;

        // A fresh list is made only for the first request; later requests reuse it.
        if (count == 0) {
            patientList = new ArrayList<>();
            call = API_Constaint.CONNECT_API_INTERFACE_EMR.getViewPatientsData(String.valueOf(startPage),String.valueOf(maxNumber));
        } else {
            System.out.println("--------------API-1++ -------------");
            // Range bounds are sent as strings, for example "31" and "61".
            call = API_Constaint.CONNECT_API_INTERFACE_EMR.getViewPatientsData(String.valueOf(start),String.valueOf(end));
        }

        call.enqueue(new Callback<List<View_Patients_model>>() {
            @Override
            public void onResponse(Call<List<View_Patients_model>> call, Response<List<View_Patients_model>> response) {

                model = response.body();
                // Every answer ends the wait, for the first page or a further one, with rows or none.
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
                // A null or empty body adds nothing and leaves the list and count as they were.
                if (model != null && model.size() > 0) {
                    for (View_Patients_model vm : model) {
                        System.out.println("name :" + vm.getPatient_Id() + " " + vm.getFull_name());
                        // Each row is rebuilt from its eight getters into a new object before
                        // being appended.
                        patientList.add(new View_Patients_model(vm.getPatient_Id(), vm.getFull_name(), vm.getAddress(), vm.getAge(),
                                vm.getMobile(), vm.getEmail(), vm.getRegDate(),vm.getRefferBy()));

                    }

                    // Decoration, adapter and layout manager are attached only with the first
                    // page; every added decoration is drawn, so repeating this per page would
                    // stack dividers.
                    if (count == 0) {
                        j_view_patient_recyclerview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                        adapter = new ViewPatients_Adapter(patientList);
                        j_view_patient_recyclerview.setAdapter(adapter);
                        j_view_patient_recyclerview.setLayoutManager(manager);
                        updateItemCount();
                        busyDialog.dismis();
                        System.out.println("--------------Task-0-------------");
                    } else if (count == 1) {
                        System.out.println("--------------Task-1-------------");
                        updateItemCount();
                        // New rows were appended to patientList, which was handed to the adapter,
                        // so the adapter is only told to redraw.
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    } else if (count == 2) {
                        System.out.println("--------------Task-2-------------");
                        updateItemCount();
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<List<View_Patients_model>> call, Throwable t) {
                // After a failure on a further page, count, start and end stay advanced, so the
                // next bottom reach asks for the range after the failed one.
                System.out.println("Error======View_Patients_Task=====> " + t);
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
            }
        });
    }

    private void updateItemCount() {
        // Read after the new rows are in the list, so the label shows the adapter's count
        // including this page.
        int itemCount = adapter.getItemCount();
        jcountTextview.setText(String.valueOf(itemCount));
    }
}
