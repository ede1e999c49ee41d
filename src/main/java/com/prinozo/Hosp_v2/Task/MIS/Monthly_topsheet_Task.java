/*
 * Runs a monthly top-sheet screen inside an activity: the constructor finds its views, sets up the
 * two drop-down listeners, then requests the user list and the section list to fill those
 * drop-downs. Picking a user stores the name, shows the section field, reloads sections and loads
 * the top-sheet. Picking a section stores its name and reloads the top-sheet. getTopsheet_Details
 * sends fromDate, toDate and the two static names, then fills the RecyclerView or shows the
 * not-found text. The names are static, so they outlive the instance, and a later task opens with
 * the last choices already set.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.Daily_topsheet_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_sectionlist_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_userlist_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Monthly_topsheet_Task {
    private RecyclerView recyclerView;
    private AutoCompleteTextView user_auto,section_auto;
    private TextInputLayout jsection_layout;
    private List<Daily_topsheet_userlist_Model> userlist_model;
    private List<Daily_topsheet_sectionlist_Model> sectionlist_model;
    private List<Daily_topsheet_Model> details_model;
    private ArrayAdapter user_adapter,section_adapter;
    private Daily_topsheet_Adapter details_adapter;
    private String fromDate,toDate;
    /**
     * These two values are sent as the user and section filters of every top-sheet request, and
     * they are also shown as the drop-down text. They keep their defaults until a row is picked.
     */
    public static String user_name="All Users",section_name = "All Service Sections";
    private BusyDialog busyDialog;
    private Activity activity;
    private TextView textView;

    /**
     * user drop down panel => user_auto
     * user name  => user_name
     * */
    public Monthly_topsheet_Task(Activity activity,String fromDate, String toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.activity = activity;

        busyDialog = new BusyDialog(activity);
        busyDialog.show();

        // Each id must exist in the activity's current layout; a missing one gives null, and the
        // listener setup below would then throw.
        recyclerView = activity.findViewById(R.id.recyclerView_dailytopsheet);
        user_auto = activity.findViewById(R.id.user_autocom);
        section_auto = activity.findViewById(R.id.section_autocom);
        jsection_layout = activity.findViewById(R.id.section_layout);

        textView = activity.findViewById(R.id.global_data_not_found_text);

        // Listeners are attached before any list arrives, but they can only fire once an adapter
        // fills the drop-down.
        autoComplete_click();
        getUserlist();
        getSectionlist();
    }

    /**
     * Get user list for the user drop-down.
     * */

    private void getUserlist() {
        API_Constaint.CONNECT_API_INTERFACE_MIS.getUserlist().enqueue(new Callback<List<Daily_topsheet_userlist_Model>>() {
            @Override
            public void onResponse(Call<List<Daily_topsheet_userlist_Model>> call, Response<List<Daily_topsheet_userlist_Model>> response) {
                // Starts as an empty list so the field is not null when the reply fails; it is
                // replaced only on success with a body.
                userlist_model = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null){
                    userlist_model = response.body();
                    // ArrayAdapter shows each model through its toString, and the field text
                    // starts as the stored static name.
                    user_auto.setText(user_name);
                    user_adapter = new ArrayAdapter<>(activity, R.layout.dropdown_text, userlist_model);
                    user_auto.setAdapter(user_adapter);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Daily_topsheet_userlist_Model>> call, Throwable t) {
                // Unlike the other callbacks, this failure path only logs and does not dismiss the
                // dialog.
                Log.d("Error","get user list ====>>> : "+t.getMessage());
            }
        });
    }

    /**
     * Get Section-wise Service list.
     * */

    private void getSectionlist() {
        // Shown again here because this method also runs from the user-selection listener, after
        // the constructor's dialog may already be gone.
        busyDialog.show();
        API_Constaint.CONNECT_API_INTERFACE_MIS.getSectionlist().enqueue(new Callback<List<Daily_topsheet_sectionlist_Model>>() {
            @Override
            public void onResponse(Call<List<Daily_topsheet_sectionlist_Model>> call, Response<List<Daily_topsheet_sectionlist_Model>> response) {
                sectionlist_model = response.body();
                if (response.isSuccessful() && sectionlist_model != null){
                    section_auto.setText(section_name);

                    section_adapter = new ArrayAdapter<>(activity, R.layout.dropdown_text, sectionlist_model);
                    section_auto.setAdapter(section_adapter);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Daily_topsheet_sectionlist_Model>> call, Throwable t) {
                Log.d("error","get Section list =======>>>: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    /**
     * Get Monthly topsheet-wise Service list
     * */

    public void getTopsheet_Details() {
        // Reads the static names at call time, so a selection made just before the call is
        // included.
        busyDialog.show();
        API_Constaint.CONNECT_API_INTERFACE_MIS.get_monthlyTopsheet_Data(fromDate,toDate,user_name,section_name).enqueue(new Callback<List<Daily_topsheet_Model>>() {
            @Override
            public void onResponse(Call<List<Daily_topsheet_Model>> call, Response<List<Daily_topsheet_Model>> response) {
                details_model = response.body();

                // The two checks work together: a successful empty list still sets an empty
                // adapter and then shows the not-found text, while a null body keeps the previous
                // adapter and shows the text.
                if (response.isSuccessful() && details_model != null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    details_adapter = new Daily_topsheet_Adapter(details_model);
                    recyclerView.setAdapter(details_adapter);
                    textView.setVisibility(View.GONE);
                }
                if (details_model == null || details_model.size() == 0){
                    textView.setVisibility(View.VISIBLE);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Daily_topsheet_Model>> call, Throwable t) {
                Log.d("error","get monthly Top-sheet_Details: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }


    private void autoComplete_click() {
        user_auto.setOnItemClickListener((adapterView, view, i, l) -> {
            // getItemAtPosition returns the model object the ArrayAdapter holds, so the cast
            // matches the user list type.
            Daily_topsheet_userlist_Model select_model = (Daily_topsheet_userlist_Model) adapterView.getItemAtPosition(i);
            user_name = select_model.getUser_name();

            jsection_layout.setVisibility(View.VISIBLE);

            // The section reload and the top-sheet request run at the same time; the top-sheet
            // uses whatever section_name was set before this click.
            getSectionlist();

            getTopsheet_Details();
        });

        section_auto.setOnItemClickListener((adapterView, view, i, l) -> {
            Daily_topsheet_sectionlist_Model section_model = (Daily_topsheet_sectionlist_Model) adapterView.getItemAtPosition(i);
            // Only the stored name changes; the user filter stays as last picked.
            section_name = section_model.getSection_name();

            getTopsheet_Details();
        });
    }

}
