/*
 * Shows corporate staff records in a RecyclerView, one row per record with staff number, name,
 * designation, department and remarks, and narrows the rows by a typed query. Both list fields
 * start as the same list passed to the constructor. staffFilterList stays the full set that every
 * filter pass searches, while staffList is what the adapter counts and binds. Each published
 * filter result replaces staffList and then refreshes every row.
 */
package com.prinozo.Hosp_v2.Adapter.B2B;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.B2B.Company_and_saff_Model;
import com.prinozo.Hosp_v2.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

public class Company_and_Staff_Adapter extends RecyclerView.Adapter<Company_and_Staff_Adapter.StaffViewHolder> implements Filterable {

    /**
     * staffFilterList is assigned only in the constructor, so clearing the query always brings
     * back the original rows; staffList is the one reassigned by the filter.
     */
    private List<Company_and_saff_Model> staffList, staffFilterList;
    private Context context;
    int row_index = -1;

    public Company_and_Staff_Adapter(List<Company_and_saff_Model> staffList) {
        this.staffList = staffList;
        this.staffFilterList = staffList;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; Android runs performFiltering on a worker thread and
        // publishResults back on the main thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the complete list rather than showing nothing.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = staffFilterList.size();
                    filterResults.values = staffFilterList;
                } else {
                    // The query is lowercased once here and each row's text is lowercased before
                    // the contains check, so matching ignores case.
                    String searchChr = charSequence.toString().toLowerCase();
                    List<Company_and_saff_Model> resultData = new ArrayList<>();
                    for (Company_and_saff_Model itemsModel : staffFilterList) {
                        // Only staff number and full name are searched, joined by a space: for
                        // number 102 and name "Asha Rao" the text is "102 asha rao", so "102",
                        // "rao" or even "2 a" match, while designation, department and remarks
                        // never do.
                        String names = itemsModel.getStaff_no() + " "+ itemsModel.getFull_name() ;
                        if (names.toLowerCase().contains(searchChr)) {
                            resultData.add(itemsModel);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;

                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping staffList changes what getItemCount and onBindViewHolder read;
                // notifyDataSetChanged redraws all rows because no per-item change set is
                // computed.
                staffList = (List<Company_and_saff_Model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;

    }

    @Override
    public StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept only to get a LayoutInflater for the row layout.
        context = parent.getContext();

        return new StaffViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_company_and_staff, parent, false));
    }


    @Override
    public void onBindViewHolder(final StaffViewHolder holder, final int position) {
        // Position indexes the current list, which may be the filtered subset rather than the full
        // one.
        final Company_and_saff_Model taffList = staffList.get(position);

        // String.valueOf ensures setText gets text; an int passed straight to setText would be
        // read as a string resource id.
        holder.jStaff_no.setText(String.valueOf(taffList.getStaff_no()));
        holder.jCorporate_staff_name.setText(taffList.getFull_name());
        holder.jCorporate_staff_desig_name.setText(taffList.getDesignation());
        holder.jCorporate_staff_dept_name.setText(taffList.getDepartment());
        holder.jCorporate_staff_remarks.setText(taffList.getRemarks());


    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder {
        private TextView jStaff_no, jCorporate_staff_name, jCorporate_staff_desig_name, jCorporate_staff_dept_name, jCorporate_staff_remarks;
        private MaterialButton button;
        private LinearLayout jCorporate_staff_layout;
        /**
         * Each row's views are looked up once when the holder is made, so binding reuses them
         * without further findViewById calls.
         */
        public StaffViewHolder(View itemView) {
            super(itemView);
            jStaff_no = itemView.findViewById(R.id.staff_no);
            jCorporate_staff_name = itemView.findViewById(R.id.corporate_staff_name);
            jCorporate_staff_desig_name = itemView.findViewById(R.id.corporate_staff_desig_name);
            jCorporate_staff_dept_name = itemView.findViewById(R.id.corporate_staff_dept_name);
            jCorporate_staff_layout = itemView.findViewById(R.id.corporate_staff_layout);
            jCorporate_staff_remarks = itemView.findViewById(R.id.corporate_staff_remarks);
        }


    }
}
