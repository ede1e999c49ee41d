/*
 * Fills an AutoCompleteTextView with three fixed admission status choices and preselects "All".
 */
package com.prinozo.Hosp_v2.Task.IPD;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.prinozo.Hosp_v2.Model.login.LoginStation_model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;

public class Admission_status_Task {
    //Giving data in admission status
    public static void statusSet(Activity activity, AutoCompleteTextView statusAuto) {
        statusAuto.setText("All");

        ArrayList<LoginStation_model> arrayList = new ArrayList<>();
        // Each choice pairs a label with a code string: All is -1, Admitted is 0 and Discharged is
        // 1. The initial text "All" matches the first entry.
        arrayList.add(new LoginStation_model("All", "-1"));
        arrayList.add(new LoginStation_model("Admitted", "0"));
        arrayList.add(new LoginStation_model("Discharged", "1"));

        ArrayAdapter<LoginStation_model> adapter = new ArrayAdapter<>(activity, R.layout.dropdown_text, arrayList);
        statusAuto.setAdapter(adapter);
    }

}
