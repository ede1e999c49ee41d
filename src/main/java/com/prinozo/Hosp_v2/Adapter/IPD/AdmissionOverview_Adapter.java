/*
 * Lists inpatient admissions (bed, admission id, patient, status, admit date, bill, paid, due,
 * doctor and phone) and lets a query narrow them by admission id or patient name. The path value
 * given to the constructor picks one of three display modes (0, 1 or 3) for the blinking
 * janimateText label. row_index records the last tapped position: that row's label is hidden while
 * the other rows show it blinking. A tap first reports the model to the SelectedAction callback,
 * then rebinds the previously selected row and the new one. Searching swaps lists:
 * admissionOverviewFilterList keeps the full list to scan, and admissionOverviewList holds what is
 * shown.
 */
package com.prinozo.Hosp_v2.Adapter.IPD;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.ArrayList;
import java.util.List;

public class AdmissionOverview_Adapter extends RecyclerView.Adapter<AdmissionOverview_Adapter.AdmissionOverviewViewHolder> implements Filterable {
    private Context context;
    private List<Admission_Overview_model> admissionOverviewList,admissionOverviewFilterList;
    private SelectedAction overviewListener;
    /**
     * row_index starts at -1, so before any tap no position matches and every row shows the
     * blinking label. It stores a position, not an item, so after filtering it marks whichever row
     * now sits at that index.
     */
    int row_index =-1;
    /**
     * page_redirect is set once in the constructor. Values other than 0, 1 and 3 leave
     * janimateText untouched on bind, so it keeps whatever state the inflated or recycled view
     * already has.
     */
    private int page_redirect = 0;

    public AdmissionOverview_Adapter(List<Admission_Overview_model> OverviewList, SelectedAction listener,int path) {
        this.admissionOverviewList = OverviewList;
        this.admissionOverviewFilterList = OverviewList;
        this.overviewListener = listener;
        this.page_redirect = path;
    }

    @NonNull
    @Override
    public AdmissionOverviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which uses it for the blink animation and for colour lookups.
        context = parent.getContext();
        return new AdmissionOverviewViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_admission_overview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdmissionOverviewViewHolder holder, final int position) {

        // The position indexes the displayed list, which after a search is the filtered result.
        final Admission_Overview_model Bmodel = admissionOverviewList.get(position);
        holder.jAdmission_overview_bed.setText(Bmodel.getBed());
        holder.jAdmission_overview_p_id.setText(String.valueOf(Bmodel.getAdmission_id()));
        holder.jAdmission_overview_p_name.setText(Bmodel.getPatient_name());
        holder.jAdmission_overview_p_object.setText(Bmodel.getStatus());
        holder.jAdmission_overview_p_admit_date.setText(Bmodel.getAdmission_date());
        // The three amounts go through String.valueOf with a leading space, so a due of 500 shows
        // as " 500".
        holder.jAdmission_overview_bill.setText(" " + String.valueOf(Bmodel.getBill()));
        holder.jAdmission_overview_paid.setText(" " + String.valueOf(Bmodel.getPaid()));
        holder.jAdmission_overview_due.setText(" " + String.valueOf(Bmodel.getDue()));
        holder.jAdmission_overview_doct.setText(Bmodel.getAdmit_doctor());
        holder.jAdmission_overview_mpo.setText(Bmodel.getMpo());
        holder.jAdmission_overview_phone.setText(Bmodel.getPhone());

        // One blink animation is loaded per bind and started only on rows whose label stays
        // visible.
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.blink);
        // The status is compared exactly, case included: only "Unsettled" gets the platform
        // holo_green_dark, and every other status gets the app's green. A null status throws
        // NullPointerException here.
        if (Bmodel.getStatus().equals("Unsettled")){
            holder.jAdmission_overview_p_object.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
        }else {
            holder.jAdmission_overview_p_object.setTextColor(context.getResources().getColor(R.color.green));
        }

        // Each mode hides the label on the selected row and clears its animation, because a
        // recycled holder may still carry a running blink from an earlier bind.
        if (page_redirect == 1){
            if (row_index == position){
                holder.janimateText.clearAnimation();
                holder.janimateText.setVisibility(View.GONE);
            }else {
                // Mode 1 removes any compound drawables and sets the text to Edit before starting
                // the blink; modes 0 and 3 keep the label's own text and drawables.
                holder.janimateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.janimateText.setText("Edit");
                holder.janimateText.startAnimation(animation);
                holder.janimateText.setVisibility(View.VISIBLE);
            }
        }else if (page_redirect == 0){
            if (row_index == position){
                holder.janimateText.clearAnimation();
                holder.janimateText.setVisibility(View.GONE);
            }else {
                holder.janimateText.startAnimation(animation);
                holder.janimateText.setVisibility(View.VISIBLE);
            }
        }else if (page_redirect == 3){
            // Mode 3 also hides the doctor row. No mode makes it visible again, and the mode never
            // changes, so it stays hidden for the adapter's life.
            holder.jdoctor_name_layout.setVisibility(View.GONE);
            if (row_index == position){
                holder.janimateText.clearAnimation();
                holder.janimateText.setVisibility(View.GONE);
            }else {
                holder.janimateText.startAnimation(animation);
                holder.janimateText.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search this is the number of matches.
        return admissionOverviewList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the full list itself, not a copy, which undoes any
                // earlier search.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = admissionOverviewFilterList.size();
                    filterResults.values = admissionOverviewFilterList;

                } else {
                    String searchChr = constraint.toString().toLowerCase();

                    List<Admission_Overview_model> resultData = new ArrayList<>();
                    String search_id_name;
                    for (Admission_Overview_model filterAdmission : admissionOverviewFilterList) {
                        // The searchable text is the admission id, a space, then the lowercased
                        // patient name. For id 1042 and "Karim Hasan" it is "1042 karim hasan",
                        // which matches "104", "hasan" or "42 kar". A null patient name throws
                        // NullPointerException.
                        search_id_name = String.valueOf(filterAdmission.getAdmission_id())+" "+filterAdmission.getPatient_name().toLowerCase();
                        if (search_id_name.contains(searchChr)) {
                            resultData.add(filterAdmission);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering; the cast holds because values is
                // always a list of Admission_Overview_model set above. All rows are rebound.
                admissionOverviewList = (List<Admission_Overview_model>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    public class AdmissionOverviewViewHolder extends RecyclerView.ViewHolder {
        private TextView jAdmission_overview_bed,jAdmission_overview_p_id,jAdmission_overview_p_name,jAdmission_overview_p_object,jAdmission_overview_p_admit_date,jAdmission_overview_bill,jAdmission_overview_paid,jAdmission_overview_due,jAdmission_overview_doct,jAdmission_overview_mpo,jAdmission_overview_phone;
        private LinearLayout jdoctor_name_layout;
        private TextView janimateText;
        private ConstraintLayout jAdmissionOverviewLayout;

        public AdmissionOverviewViewHolder(@NonNull View itemView) {
            super(itemView);
            jAdmissionOverviewLayout = itemView.findViewById(R.id.admissionOverviewLayout);
            jAdmission_overview_bed = itemView.findViewById(R.id.admission_overview_bed);
            jAdmission_overview_p_id = itemView.findViewById(R.id.admission_overview_p_id);
            jAdmission_overview_p_name = itemView.findViewById(R.id.admission_overview_p_name);
            jAdmission_overview_p_object = itemView.findViewById(R.id.admission_overview_p_object);
            jAdmission_overview_p_admit_date = itemView.findViewById(R.id.admission_overview_p_admit_date);
            jAdmission_overview_bill = itemView.findViewById(R.id.admission_overview_bill);
            jAdmission_overview_paid = itemView.findViewById(R.id.admission_overview_paid);
            jAdmission_overview_due = itemView.findViewById(R.id.admission_overview_due);
            jAdmission_overview_doct = itemView.findViewById(R.id.admission_overview_doct);
            jAdmission_overview_mpo = itemView.findViewById(R.id.admission_overview_mpo);
            jAdmission_overview_phone = itemView.findViewById(R.id.admission_overview_phone);
            jdoctor_name_layout = itemView.findViewById(R.id.doctor_layout);
            janimateText = itemView.findViewById(R.id.animateText);

            // Order matters here. The old row_index is refreshed before it is overwritten, so that
            // row is rebound with its label shown again; then the new position is stored and
            // rebound with its label hidden. With row 2 selected, tapping row 5 rebinds row 2 and
            // then row 5.
            itemView.setOnClickListener(view -> {
                overviewListener.getSelectedItems(admissionOverviewList.get(getAdapterPosition()));
                notifyItemChanged(row_index);
                row_index = getAdapterPosition();
                notifyItemChanged(row_index);

            });
        }


    }
}
