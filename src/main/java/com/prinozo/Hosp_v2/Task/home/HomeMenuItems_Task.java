/*
 * Loads the home menu for the stored user and sends a tapped item to its module screen. The
 * constructor keeps the views, shows a busy dialog and calls getHomeMenuItems, which fills a
 * vertical, divided list through HomeMenuAdapter. The adapter receives this object as its
 * SelectedItemListner, so taps arrive in getSelectedItems. That method compares the item's menu id
 * with fixed values and starts the matching activity, passing menu_id and menu_name as extras.
 */
package com.prinozo.Hosp_v2.Task.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.home.HomeMenuAdapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.home.HomeItemMenu_model;
import com.prinozo.Hosp_v2.View.Billing.Billing_PatientFinancials_Activity;
import com.prinozo.Hosp_v2.View.Doctors_Module.Doctors_module_Activity;
import com.prinozo.Hosp_v2.View.Fragment.Home_Fragment;
import com.prinozo.Hosp_v2.View.HR.Hr_Activity;
import com.prinozo.Hosp_v2.View.IPD.IN_patients_IPD_Activity;
import com.prinozo.Hosp_v2.View.LIS.Pathology_Laboratory_LIS_Activity;
import com.prinozo.Hosp_v2.View.MIS.Management_Information_System_MIS_Activity;
import com.prinozo.Hosp_v2.View.OPD.OPD_Activity;
import com.prinozo.Hosp_v2.View.Patient_EMR.PatientEMR_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.Pharmacy_Activity;
import com.prinozo.Hosp_v2.View.RIS.RIS_DayWise_service_count_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.Staff_corporate_B2B_Activity;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMenuItems_Task implements HomeMenuAdapter.SelectedItemListner {
    private Context context;
    private PreferanceManager preferanceManager;
    private Call<List<HomeItemMenu_model>> call;
    private List<HomeItemMenu_model> model;
    private HomeMenuAdapter adapter;
    private RecyclerView recyclerView_items;
    /**
     * The fragment is used only to get the Activity that each navigation Intent is built from.
     */
    private Home_Fragment fragment;
    /**
     * The root view anchors the red snackbar shown when the request fails.
     */
    private View view;
    private BusyDialog mBusyDialog;

    public HomeMenuItems_Task(View v, Context context, RecyclerView recyclerView_items, Home_Fragment fragment) {
        this.context = context;
        preferanceManager = new PreferanceManager(context);
        this.recyclerView_items = recyclerView_items;
        this.fragment = fragment;
        view = v;
        mBusyDialog = new BusyDialog(context);
        mBusyDialog.show();
        getHomeMenuItems();
    }

    //Method use for get menu item
    public void getHomeMenuItems() {
        // The request uses the preference "userid", a different key from the "person_id" that the
        // profile image task reads.
        call = API_Constaint.CONNECT_API_INTERFACE.getHomeMenuItems(preferanceManager.getString("userid"));
        call.enqueue(new Callback<List<HomeItemMenu_model>>() {
            @Override
            public void onResponse(Call<List<HomeItemMenu_model>> call, Response<List<HomeItemMenu_model>> response) {
                model = response.body();
                // This branch needs both a 2xx status and a non-null body. Any other response
                // shows a short toast instead, and the dialog is still closed below.
                if (response.isSuccessful() && model != null) {
                    recyclerView_items.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView_items.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    // Passing this as the listener is what routes taps back into getSelectedItems.
                    adapter = new HomeMenuAdapter(model, HomeMenuItems_Task.this);
                    recyclerView_items.setAdapter(adapter);
                } else {
                    Toast.makeText(context, "Data not get", Toast.LENGTH_SHORT).show();
                }
                mBusyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<HomeItemMenu_model>> call, Throwable t) {
                // Transport or parsing failures show the throwable's message in a red snackbar on
                // the stored view, instead of the toast used for bad responses.
                ToastHelper.showSnackBarToast(view, "Server Down " + t.getMessage(), Snackbar.LENGTH_SHORT, Color.RED);
                System.out.println("Error======HomeMenuItems_Task====== " + t);
                mBusyDialog.dismis();
            }
        });
    }

    @Override
    public void getSelectedItems(HomeItemMenu_model menu) {
        // Each branch matches one fixed id to one activity and builds the same two extras. For
        // example, an item with id 11021 starts RIS_DayWise_service_count_Activity carrying
        // menu_id 11021 and that item's name. The ids are all distinct, so the order of the
        // branches does not change the result.
        if (menu.getMenu_id() == 11062) {
            // The Intent's component comes from the fragment's activity, but it is started through
            // the stored context, so both must be available when a tap arrives.
            Intent intent = new Intent(fragment.getActivity(), PatientEMR_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);


        } else if (menu.getMenu_id() == 11145) {
            Intent intent = new Intent(fragment.getActivity(), Staff_corporate_B2B_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11106) {
            Intent intent = new Intent(fragment.getActivity(), Billing_PatientFinancials_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11001) {
            Intent intent = new Intent(fragment.getActivity(), OPD_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11002) {
            Intent intent = new Intent(fragment.getActivity(), IN_patients_IPD_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11003) {
            Intent intent = new Intent(fragment.getActivity(), Pathology_Laboratory_LIS_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11021) {
            Intent intent = new Intent(fragment.getActivity(), RIS_DayWise_service_count_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11098) {
            Intent intent = new Intent(fragment.getActivity(), Doctors_module_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else if (menu.getMenu_id() == 11033) {
            Intent intent = new Intent(fragment.getActivity(), Management_Information_System_MIS_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        }else if (menu.getMenu_id() == 11025) {
            Intent intent = new Intent(fragment.getActivity(), Pharmacy_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        }else if (menu.getMenu_id() == 11037) {
            Intent intent = new Intent(fragment.getActivity(), Hr_Activity.class);
            intent.putExtra("menu_id", menu.getMenu_id());
            intent.putExtra("menu_name", menu.getMenu_name());
            context.startActivity(intent);

        } else {
            // Any unmatched id only shows a toast with the raw id. A new menu entry sent by the
            // server opens nothing until it has a branch here.
            Toast.makeText(context, "ID " + menu.getMenu_id(), Toast.LENGTH_SHORT).show();
        }

    }
}
