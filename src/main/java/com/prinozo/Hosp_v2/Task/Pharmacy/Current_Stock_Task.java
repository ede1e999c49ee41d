/*
 * Fetches pharmacy stock rows from the server into a RecyclerView, in one of two modes chosen by
 * the constructor. The search constructor requests the rows matching an item name in the window
 * "1" to "50", appends them to the caller's list and shows them through a new filtered adapter.
 * The paging constructor requests the rows from start to end. With count 0 it builds the static
 * adapter and sets the layout manager; with count 1 or 2 it appends to the same list and only
 * notifies that adapter. A count-0 load must therefore come first, and the caller must pass the
 * same list_items to every page so the adapter sees the appended rows.
 */
package com.prinozo.Hosp_v2.Task.Pharmacy;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.Pharmacy.Current_Stock_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.Pharmacy.Current_Stock_Model;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Current_Stock_Task {

    /**
     * 0 marks the first page and 1 or 2 a further page. For any other value, rows are appended but
     * the adapter is not notified and the progress bar stays visible.
     */
    private int count = 0;

    private BusyDialog busyDialog;

    private List<Current_Stock_Model> model;

    private Call<List<Current_Stock_Model>> call;

    /**
     * Static so that the task built for a later page can notify the adapter created by the task of
     * the first page.
     */
    public static Current_Stock_Adapter adapter;
    public Current_Stock_Adapter search_adapter;

    private String stock, start, end;
    private LinearLayoutManager manager;
    private List<Current_Stock_Model> list_items;
    private ProgressBar progressBar;
    private Context context;
    private RecyclerView recyclerView;
    private String search_item_name = "";

    public Current_Stock_Task(Context context, RecyclerView recyclerView,
                              List<Current_Stock_Model> list_items, String stock, String search_item_name) {

        busyDialog = new BusyDialog(context);
        // The page bounds "1" and "50" are fixed, so a search asks only for that one window. The
        // constructor's fields are not set, and the callback uses the parameters directly.
        API_Constaint.CONNECT_API_INTERFACE_PHARMACY.getPharmacy_Current_Stock_Search_Data(stock, search_item_name, "1", "50").enqueue(new Callback<List<Current_Stock_Model>>() {
            @Override
            public void onResponse(Call<List<Current_Stock_Model>> call, Response<List<Current_Stock_Model>> response) {
                model = response.body();
                // Items are appended to the caller's list_items, so entries already there stay in
                // the list. An error answer has no body and adds nothing.
                if (model != null) {
                    for (Current_Stock_Model vm : model) {
                        list_items.add(new Current_Stock_Model(vm.getShort_code(), vm.getTo_date(), vm.getStock(), vm.getPrice(), vm.getPurchase_price(), vm.getCompany_name()));

                    }
                }

                // A separate adapter is built for each search, leaving the static paging adapter
                // untouched; the filter then narrows what it shows to search_item_name.
                search_adapter = new Current_Stock_Adapter(list_items);
                recyclerView.setAdapter(search_adapter);
                search_adapter.getFilter().filter(search_item_name);

                busyDialog.dismis();

            }

            @Override
            public void onFailure(Call<List<Current_Stock_Model>> call, Throwable t) {
                Log.d("TAG", "Error---search: " + t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    public Current_Stock_Task(Context context, RecyclerView recyclerView, List<Current_Stock_Model> list_items,
                              String stock, String start, String end, int count, ProgressBar progressBar, LinearLayoutManager manager) {

        this.stock = stock;
        this.start = start;
        this.end = end;
        this.progressBar = progressBar;
        this.list_items = list_items;
        this.manager = manager;
        this.context = context;
        this.recyclerView = recyclerView;
        this.count = count;

        busyDialog = new BusyDialog(context);
        getCurrent_stock_Data();
    }

    private void getCurrent_stock_Data() {

        // Both branches build the same call. count only decides whether the busy dialog is shown;
        // later pages hide the caller's progressBar when they finish.
        if (count == 0) {
            busyDialog.show();
            call = API_Constaint.CONNECT_API_INTERFACE_PHARMACY.getPharmacy_Current_Stock_Data(stock, String.valueOf(start), String.valueOf(end));
        } else {
            System.out.println("--------------API-1++ -------------");
            call = API_Constaint.CONNECT_API_INTERFACE_PHARMACY.getPharmacy_Current_Stock_Data(stock, String.valueOf(start), String.valueOf(end));
        }

        call.enqueue(new Callback<List<Current_Stock_Model>>() {
            @Override
            public void onResponse(Call<List<Current_Stock_Model>> call, Response<List<Current_Stock_Model>> response) {
                model = response.body();

                // An error answer has no body and is handled as an empty page.
                if (model != null && model.size() > 0) {

                    for (Current_Stock_Model vm : model) {
                        list_items.add(new Current_Stock_Model(vm.getShort_code(), vm.getTo_date(), vm.getStock(), vm.getPrice(), vm.getPurchase_price(), vm.getCompany_name()));

                    }

                    // Only the first page attaches the adapter and layout manager. Later pages
                    // rely on list_items being the same list object that the adapter holds.
                    if (count == 0) {
                        adapter = new Current_Stock_Adapter(list_items);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);

                        busyDialog.dismis();
                        System.out.println("--------------Task-0-------------");
                    } else if (count == 1) {
                        System.out.println("--------------Task-1-------------");

                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                    } else if (count == 2) {
                        System.out.println("--------------Task-2-------------");
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // An empty first page detaches the adapter, which clears the list shown on
                    // screen. An empty further page is the end of the stock: the rows stay.
                    if (count == 0) recyclerView.setAdapter(null);
                    progressBar.setVisibility(View.GONE);
                    busyDialog.dismis();
                }
                // Dismissing here also covers counts 1 and 2, whose branches do not dismiss the
                // dialog themselves.
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Current_Stock_Model>> call, Throwable t) {
                System.out.println("Error======View_Patients_Task=====> " + t);
                // A failed page hides the progress bar but keeps the rows already loaded.
                progressBar.setVisibility(View.GONE);
                busyDialog.dismis();
            }

        });

    }


}
