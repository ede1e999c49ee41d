/*
 * Loads a doctor list into a dropdown and, once a doctor is picked, shows that doctor's
 * appointments for the date passed in. The constructor binds three views from the activity layout,
 * shows a busy dialog, requests the doctors and registers the pick listener. A pick stores the
 * doctor's person_id in the static doctor_id and calls get_AppointData, which builds a new
 * Appointment_Adapter with this task as its CallHandle. Both requests run asynchronously through
 * Retrofit, so results arrive in the callbacks, and each callback dismisses the busy dialog. The
 * static adapter and doctor_id are shared by every instance.
 */
package com.prinozo.Hosp_v2.Task.OPD;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.OPD.Appointment_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Interfaces.CallHandle;
import com.prinozo.Hosp_v2.Model.OPD.Appointment_doc_list_model;
import com.prinozo.Hosp_v2.Model.OPD.Appointment_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.EmgCallHandle;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Appointment_Task implements CallHandle {

    private List<Appointment_model> appoinment_model;
    private List<Appointment_doc_list_model> doc_model;

    private RecyclerView recyclerView;
    private TextView textView;

    private Activity activity;
    private String date;

    private AutoCompleteTextView doc_auto;

    public static Appointment_Adapter adapter;
    private PreferanceManager preferanceManager;
    private BusyDialog busyDialog;

    /**
     * Static and never reset here: it keeps the last picked doctor across instances and starts at
     * 0 before any pick.
     */
    public static long doctor_id;

    public Appointment_Task(Activity activity, String date) {
        this.activity = activity;
        this.date = date;

        doc_auto = activity.findViewById(R.id.doc_list);
        recyclerView = activity.findViewById(R.id.recyclerView_appointment);
        textView = activity.findViewById(R.id.global_data_not_found_text);

        preferanceManager = new PreferanceManager(activity);
        busyDialog = new BusyDialog(activity);
        busyDialog.show();

        get_doctorList();
        get_click();

        // The dropdown text is read right after the asynchronous doctor request is queued, so
        // appointments load here only if the field already holds text. The request then uses
        // whatever doctor_id is left from an earlier pick.
        if (!doc_auto.getText().toString().isEmpty()) {
            get_AppointData();
        }

    }

    private void get_doctorList() {
        API_Constaint.CONNECT_API_INTERFACE_OPD.getDoctorList().enqueue(new Callback<List<Appointment_doc_list_model>>() {
            @Override
            public void onResponse(Call<List<Appointment_doc_list_model>> call, Response<List<Appointment_doc_list_model>> response) {
                // The body is read before the status check; an error answer gives null and leaves
                // the dropdown without items.
                doc_model = response.body();
                if (response.isSuccessful()) {
                    if (doc_model != null) {
                        ArrayAdapter<Appointment_doc_list_model> adapter = new ArrayAdapter<>(activity, R.layout.dropdown_text, doc_model);
                        doc_auto.setAdapter(adapter);
                    }
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Appointment_doc_list_model>> call, Throwable t) {
                busyDialog.dismis();
            }
        });
    }

    private void get_AppointData() {

        busyDialog.show();
        // The request sends the date and the picked doctor's person_id. The dialog is shown
        // again here and dismissed in both callbacks.
        API_Constaint.CONNECT_API_INTERFACE_OPD.getAppontmentData(date, String.valueOf(doctor_id)).enqueue(new Callback<List<Appointment_model>>() {
            @Override
            public void onResponse(Call<List<Appointment_model>> call, Response<List<Appointment_model>> response) {
                appoinment_model = response.body();
                if (response.isSuccessful()) {
                    if (appoinment_model != null) {
                        Log.d("TAG", "data of appointment------------------>> : " + date);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        adapter = new Appointment_Adapter(appoinment_model, Appointment_Task.this);
                        recyclerView.setAdapter(adapter);

                        textView.setVisibility(View.GONE);
                    }
                }

                // This runs after the success branch. An empty list first gets a fresh empty
                // adapter with the text hidden, and then the text is shown again. A null body
                // leaves both the text and the previous list as they were.
                if (appoinment_model != null && appoinment_model.size() == 0) {
                    textView.setVisibility(View.VISIBLE);
                }

                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Appointment_model>> call, Throwable t) {
                busyDialog.dismis();
            }
        });
    }

    private void get_click() {
        doc_auto.setOnItemClickListener((adapterView, view, i, l) -> {
            // The item comes from the ArrayAdapter set in get_doctorList, which is what makes this
            // cast hold.
            Appointment_doc_list_model data = (Appointment_doc_list_model) adapterView.getItemAtPosition(i);
            doctor_id = data.getPerson_id();
            get_AppointData();
        });

    }


    /**
     * Appointment_Adapter receives this task as its CallHandle; the number it passes is dialed
     * through EmgCallHandle with the activity.
     */
    @Override
    public void onCalling(String number) {
        EmgCallHandle.makeCall(activity, number);
    }

}
