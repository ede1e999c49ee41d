/*
 * Shows a dialog for changing the doctor and MPO of an admission, with autocomplete dropdowns
 * filled from the given lists and prefilled with the admission's current names. The ids start as
 * the admission's current ids and change only when the user picks a dropdown item, so typed text
 * alone never changes them. On update, neither field may be empty or a single space before
 * AdmissionUpdate_Task is started with the admission id and the two ids.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.Model.IPD.Dr_list_model;
import com.prinozo.Hosp_v2.Model.IPD.Mpo_list_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.IPD.AdmissionUpdate_Task;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import java.util.Objects;

public class Dialog_AdmissionUpdate {
    private Dialog dialog;
    private Context context;
    private TextView jclose_btn;
    private Button update_btn;
    private Admission_Overview_model previous_data;
    /**
     * Filled from previous_data in dialogShow. dr_id and mpo_id then follow the last dropdown
     * selection.
     */
    private Long admisson_id, mpo_id, dr_id;
    private String dr_name, mpo_name;
    private AutoCompleteTextView autocomplete_dr, autocomplete_mpo;
    private ArrayAdapter dr_adapter, mpo_adapter;
    private List<Dr_list_model> dr_data;
    private List<Mpo_list_model> mpo_data;
    private TextInputLayout dr_error_layout, mpo_error_layout;

    /**
     * Arguments arrive as Object and are cast. previous_data must be an Admission_Overview_model
     * or a ClassCastException is thrown here. The list casts are unchecked, so a wrong element
     * type only fails when an item is read.
     */
    public Dialog_AdmissionUpdate(Context context, Object previous_data, Object dr_data, Object mpo_data) {
        this.context = context;
        dialog = new Dialog(context);
        this.previous_data = (Admission_Overview_model) previous_data;
        this.dr_data = (List<Dr_list_model>) dr_data;
        this.mpo_data = (List<Mpo_list_model>) mpo_data;
        dialog.setContentView(R.layout.custom_dialog_admission_overview_update);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationForDialog;

        dialogShow();
    }

    private void dialogShow() {
        jclose_btn = dialog.findViewById(R.id.close);
        update_btn = dialog.findViewById(R.id.update_admissonOverview_btn);

        autocomplete_dr = dialog.findViewById(R.id.update_admissonOverview_dr);
        autocomplete_mpo = dialog.findViewById(R.id.update_admissonOverview_mpo);

        dr_error_layout = dialog.findViewById(R.id.update_admissonOverview_dr_error);
        mpo_error_layout = dialog.findViewById(R.id.update_admissonOverview_mpo_error);

        admisson_id = previous_data.getAdmission_id();
        dr_name = previous_data.getAdmit_doctor();
        mpo_name = previous_data.getMpo();
        dr_id = previous_data.getDr_id();
        mpo_id = previous_data.getMpo_id();
        Log.d("TAG", "dialogShow: " + dr_name + "/" + mpo_name + "/" + dr_id + "/" + mpo_id);


        autocomplete_dr.setText(dr_name);
        autocomplete_mpo.setText(mpo_name);

        // ArrayAdapter shows each model through its toString and filters the dropdown against the
        // typed text.
        dr_adapter = new ArrayAdapter(context, R.layout.dropdown_text, dr_data);
        mpo_adapter = new ArrayAdapter(context, R.layout.dropdown_text, mpo_data);
        autocomplete_dr.setAdapter(dr_adapter);
        autocomplete_mpo.setAdapter(mpo_adapter);

        dialog.show();
        // The item is taken from parent rather than from dr_data by position, because the dropdown
        // shows a filtered subset whose positions differ from the full list.
        autocomplete_dr.setOnItemClickListener((parent, view, position, id) -> {
            Dr_list_model data = (Dr_list_model) parent.getItemAtPosition(position);
            dr_id = data.getDr_id();
        });

        autocomplete_mpo.setOnItemClickListener((parent, view, position, id) -> {
            Mpo_list_model data = (Mpo_list_model) parent.getItemAtPosition(position);
            mpo_id = data.getMpo_id();
        });


        jclose_btn.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Checks the doctor field first and the MPO field second, stopping at the first failure.
        // Text counts as missing only when empty or exactly one space, so two spaces pass. Only
        // the text is checked: a name typed without picking an item passes, and the previous or
        // last picked id is sent.
        update_btn.setOnClickListener(view -> {

            // check Dr null data
            if (autocomplete_dr.getText().toString().equals(null)
                    || Objects.equals(autocomplete_dr.getText().toString(), "")
                    || Objects.equals(autocomplete_dr.getText().toString(), " ")
                    || autocomplete_dr.getText().toString().isEmpty()) {
                dr_error_layout.setErrorEnabled(true);
                dr_error_layout.setError("please select one");

            } else if (autocomplete_mpo.getText().toString().equals(null)
                    || Objects.equals(autocomplete_mpo.getText().toString(), "")
                    || Objects.equals(autocomplete_mpo.getText().toString(), " ")
                    || autocomplete_mpo.getText().toString().isEmpty()) {
                // Clears the doctor error left by an earlier tap, since the doctor field has now
                // passed.
                dr_error_layout.setErrorEnabled(false);
                mpo_error_layout.setErrorEnabled(true);
                mpo_error_layout.setError("please select one");
            } else {
                Log.d("TAG", "dialogShow error check : " + autocomplete_dr.getText().toString() + " / " + autocomplete_mpo.getText().toString());
                dr_error_layout.setErrorEnabled(false);
                mpo_error_layout.setErrorEnabled(false);
                // The task also receives the dialog. This class does not dismiss it after starting
                // the update.
                new AdmissionUpdate_Task(context, dialog, admisson_id, dr_id, mpo_id);
            }
        });
    }
}
