/*
 * Drives the daily top-sheet screen of the given activity. It finds the RecyclerView, the user and
 * section dropdowns, the section layout and the not-found text by id, then loads the user list and
 * the section list into the dropdowns. Picking a user saves the name, reveals the section field,
 * reloads the sections and fetches the top-sheet; picking a section saves that name and fetches
 * again. The chosen names live in static fields, so they outlive the instance: a new task shows
 * the last choice as the dropdown text and sends it with every details request.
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

/**
 * The user and section list responses feed the dropdowns, and the details list feeds the
 * RecyclerView; all three requests share one busy dialog.
 */
public class Daily_topsheet_Task {

   private List<Daily_topsheet_Model>  details_model;
   private List<Daily_topsheet_userlist_Model> userlist_model;
   private List<Daily_topsheet_sectionlist_Model> sectionlist_model;

   private RecyclerView recyclerView;
   private Daily_topsheet_Adapter details_adapter;
   private ArrayAdapter user_adapter,section_adapter;
   private BusyDialog busyDialog;
   private String fromDate,toDate;
   /**
    * These defaults go to the API as the filters until the user picks something. Being static, one
    * value is shared by every instance in the process.
    */
   public  static String user_name ="All Users";
   public static String section_name = "All Service Sections";
   private Activity activity;
   private AutoCompleteTextView user_auto,section_auto;
   private TextInputLayout jsection_layout;
   private TextView textView;

    /**
     * The activity must already have its layout set with these ids, or findViewById returns null
     * and the later calls fail. The details request is not started here; the list first loads
     * after a dropdown pick or an outside call to getTopsheet_Details.
     */
    public Daily_topsheet_Task(Activity activity, String fromDate, String toDate){
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.activity = activity;
         busyDialog = new BusyDialog(activity);
        busyDialog.show();
        recyclerView = activity.findViewById(R.id.recyclerView_dailytopsheet);
        user_auto = activity.findViewById(R.id.user_autocom);
        section_auto = activity.findViewById(R.id.section_autocom);

        jsection_layout = activity.findViewById(R.id.section_layout);
        textView = activity.findViewById(R.id.global_data_not_found_text);


        // Visibility is decided from the text the field holds right now, before getSectionlist
        // sets it later.
        if (!section_auto.getText().toString().isEmpty()){
            jsection_layout.setVisibility(View.VISIBLE);
        }
        // Listeners are attached before the lists arrive. They can only fire after an adapter with
        // items is in place.
        autoComplete_click();
        // Both requests are in flight together. getSectionlist calls show() again on the same
        // dialog, and each success path calls dismis().
        getUserlist();
        getSectionlist();

    }

    private void getUserlist(){

        API_Constaint.CONNECT_API_INTERFACE_MIS.getUserlist().enqueue(new Callback<List<Daily_topsheet_userlist_Model>>() {
            @Override
            public void onResponse(Call<List<Daily_topsheet_userlist_Model>> call, Response<List<Daily_topsheet_userlist_Model>> response) {
                userlist_model = response.body();

                if (response.isSuccessful()){
                    if (userlist_model != null){

                        // The saved name is written as the text before the adapter is set, so the
                        // box shows the last choice. ArrayAdapter uses each model's toString() as
                        // the row text.
                        user_auto.setText(user_name);
                        user_adapter = new ArrayAdapter(activity, R.layout.dropdown_text,userlist_model);
                        user_auto.setAdapter(user_adapter);
                    }
                }
                busyDialog.dismis();

            }

            @Override
            public void onFailure(Call<List<Daily_topsheet_userlist_Model>> call, Throwable t) {
                Log.d("Error", "get user list ====>>> : "+t.getMessage());
            }
        });
    }

    private void getSectionlist(){
        // This method also runs from the user listener, so it shows the dialog itself rather than
        // relying on the constructor.
        busyDialog.show();
        API_Constaint.CONNECT_API_INTERFACE_MIS.getSectionlist().enqueue(new Callback<List<Daily_topsheet_sectionlist_Model>>() {
            @Override
            public void onResponse(Call<List<Daily_topsheet_sectionlist_Model>> call, Response<List<Daily_topsheet_sectionlist_Model>> response) {
                sectionlist_model = response.body();

                if (response.isSuccessful()){
                    if (sectionlist_model != null){

                        // This resets the section text to the saved section_name each time the
                        // list reloads, including after a user pick.
                        section_auto.setText(section_name);
                        section_adapter = new ArrayAdapter(activity,R.layout.dropdown_text,sectionlist_model);
                        section_auto.setAdapter(section_adapter);
                    }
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
     * Public entry point. It sends fromDate, toDate and the current static names, so the filter is
     * whatever was last picked, or the defaults if nothing was.
     */
    public void getTopsheet_Details(){
        busyDialog.show();
        API_Constaint.CONNECT_API_INTERFACE_MIS.get_dailyTopsheet_Data(fromDate,toDate,user_name,section_name)
                .enqueue(new Callback<List<Daily_topsheet_Model>>() {
                    @Override
                    public void onResponse(Call<List<Daily_topsheet_Model>> call, Response<List<Daily_topsheet_Model>> response) {

                        // The list starts empty so that an unsuccessful status or a null body
                        // falls through to the not-found check below. The RecyclerView keeps its
                        // previous adapter in that case.
                        details_model = new ArrayList<>();
                        if (response.isSuccessful()){
                            if (response.body() != null){
                                details_model = response.body();
                                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                details_adapter = new Daily_topsheet_Adapter(details_model);
                                recyclerView.setAdapter(details_adapter);
                                textView.setVisibility(View.GONE);
                            }
                        }
                        // details_model is never null here, since it is either the new empty list
                        // or a non-null body. A non-null but empty body installs an empty adapter,
                        // and this check then shows the text again.
                        if (details_model == null || details_model.size() == 0){
                            textView.setVisibility(View.VISIBLE);
                        }
                        busyDialog.dismis();
                    }
                    @Override
                    public void onFailure(Call<List<Daily_topsheet_Model>> call, Throwable t) {
                        Log.d("error","get daily Top-sheet_Details: "+t.getMessage());
                        busyDialog.dismis();
                    }
                });
    }
    private void autoComplete_click(){

        // The dropdown's adapter holds Daily_topsheet_userlist_Model items, so the cast matches.
        // The name is saved before both requests so the details call sends the new user.
        user_auto.setOnItemClickListener((adapterView, view, i, l) ->{
            Daily_topsheet_userlist_Model select_model = (Daily_topsheet_userlist_Model) adapterView.getItemAtPosition(i);
            user_name =  select_model.getUser_name();
            jsection_layout.setVisibility(View.VISIBLE);
            getSectionlist();
            getTopsheet_Details();

        });
        // A section pick changes only section_name, so the saved user_name still applies to the
        // new request.
        section_auto.setOnItemClickListener((adapterView, view, i, l) -> {
            Daily_topsheet_sectionlist_Model section_model = (Daily_topsheet_sectionlist_Model) adapterView.getItemAtPosition(i);
            section_name = section_model.getSection_name();
            getTopsheet_Details();

        });
    }
}
