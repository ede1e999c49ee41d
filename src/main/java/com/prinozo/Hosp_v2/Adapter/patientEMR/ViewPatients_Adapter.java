/*
 * Displays patient records in a RecyclerView and narrows them by a search string through Android's
 * Filter. Two fields share the constructor's list: patientFilterList keeps the full set that every
 * search scans. patientList is what getItemCount and onBindViewHolder read and what publishResults
 * replaces. A non-empty query builds a new list, so the full set stays intact, and an empty query
 * restores it. Rows only display text and take no taps.
 */
package com.prinozo.Hosp_v2.Adapter.patientEMR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.PatientEMR.View_Patients_model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPatients_Adapter extends RecyclerView.Adapter<ViewPatients_Adapter.ViewPatientViewHolder> implements Filterable {
    private Context context;
    private List<View_Patients_model> patientList;
    private List<View_Patients_model> patientFilterList;

    /**
     * Both fields start as the same list object; they part only after a non-empty search publishes
     * a fresh list.
     */
    public ViewPatients_Adapter(List<View_Patients_model> patientList) {
        this.patientList = patientList;
        this.patientFilterList = patientList;
    }

    @Override
    public ViewPatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_view_patient, parent, false);
        return new ViewPatientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewPatientViewHolder holder, int position) {
        View_Patients_model listData = patientList.get(position);
        final ViewPatientViewHolder viewHolder = holder;

        // String.valueOf turns the id into text whatever its type; a plain int passed to setText
        // would be read as a string resource id.
        viewHolder.jPatient_view_id.setText(String.valueOf(listData.getPatient_Id()));
        viewHolder.jPatient_view_name.setText(listData.getFull_name());
        viewHolder.jPatient_view_dob.setText(" " + listData.getAge());
        viewHolder.jPatient_view_reg_date.setText(" " + listData.getRegDate());
        viewHolder.jPatient_view_phone_number.setText(listData.getMobile());
        viewHolder.jPatient_view_email.setText(listData.getEmail());
        viewHolder.jPatient_view_address.setText(listData.getAddress());
        viewHolder.jPatient_view_refferd_by.setText(listData.getRefferBy());

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search only the matching patients are shown.
        return patientList.size();
    }


    @Override
    public Filter getFilter() {
        Filter filters = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the full list object itself, not a copy.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = patientFilterList.size();
                    filterResults.values = patientFilterList;

                } else {
                    String searchChr = charSequence.toString().toLowerCase();

                    List<View_Patients_model> resultData = new ArrayList<>();

                    // match against name or mobile, each combined with the patient id
                    for (View_Patients_model searchPnt : patientFilterList) {
                        // The query is lower-cased and so is the name, making name matches
                        // case-insensitive; the mobile string is not lower-cased. E.g. name "xyz"
                        // with id 42 gives "xyz 42", so the query "Z 4" matches, and "42" matches
                        // through either string.
                        String nameWithId = searchPnt.getFull_name().toLowerCase() + " " + searchPnt.getPatient_Id();
                        String mobileWithId = searchPnt.getMobile() + " " + searchPnt.getPatient_Id();

                        // The non-short-circuit | evaluates both contains calls, and a patient is
                        // added once even when both strings match.
                        if (nameWithId.contains(searchChr) | mobileWithId.contains(searchChr) ){
                            resultData.add(searchPnt);
                        }
                    }

                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The unchecked cast holds because both branches of performFiltering store a
                // List<View_Patients_model> in values; notifyDataSetChanged then rebinds every row
                // from the new list.
                patientList = (List<View_Patients_model>) filterResults.values;
                notifyDataSetChanged();

            }
        };
        return filters;
    }

    class ViewPatientViewHolder extends RecyclerView.ViewHolder {
        private TextView jPatient_view_id;
        private TextView jPatient_view_name;
        private TextView jPatient_view_dob;
        private TextView jPatient_view_reg_date;
        private TextView jPatient_view_phone_number;
        private TextView jPatient_view_email;
        private TextView jPatient_view_address;
        private TextView jPatient_view_refferd_by;
        private LinearLayout jPatient_view_email_layout;
        private Button button;

        private ConstraintLayout jViewPatientLayout;

        public ViewPatientViewHolder(View itemView) {
            super(itemView);
            jPatient_view_id = itemView.findViewById(R.id.patient_view_id);
            jPatient_view_name = itemView.findViewById(R.id.patient_view_name);
            jPatient_view_dob = itemView.findViewById(R.id.patient_view_dob);
            jPatient_view_reg_date = itemView.findViewById(R.id.patient_view_reg_date);
            jPatient_view_phone_number = itemView.findViewById(R.id.patient_view_phone_number);
            jPatient_view_email = itemView.findViewById(R.id.patient_view_email);
            jPatient_view_address = itemView.findViewById(R.id.patient_view_address);
            jPatient_view_refferd_by = itemView.findViewById(R.id.patient_view_refferd_by);
            jPatient_view_email_layout = itemView.findViewById(R.id.patient_view_email_layout);
            jViewPatientLayout = itemView.findViewById(R.id.viewPatientLayout);
        }
    }
}
