/*
 * Shows day-wise patient registration rows in a RecyclerView and narrows them with a text search.
 * The constructor stores the caller's list twice: regDetails_items is what rows are drawn from,
 * and dataFilter keeps the full set that every search scans. getFilter builds a Filter whose
 * performFiltering picks matches from dataFilter and whose publishResults swaps regDetails_items
 * and asks for a redraw, so getItemCount and onBindViewHolder then follow the filtered list.
 * DayWiseRegViewHolder looks up each row's text views once per inflated row.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.DayWise_ptn_reg_detail_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class DayWise_ptn_reg_detail_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    private List<DayWise_ptn_reg_detail_Model> regDetails_items;
    private List<DayWise_ptn_reg_detail_Model> dataFilter;


    /**
     * Both fields hold the same list reference, not copies, so until a filter result is published
     * the display list and the search list are one object.
     */
    public DayWise_ptn_reg_detail_Adapter(List<DayWise_ptn_reg_detail_Model> lisItems) {
        this.regDetails_items = lisItems;
        dataFilter = lisItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new DayWiseRegViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daywise_ptn_reg_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the current display list, which after a search is the result list
        // rather than the list given to the constructor.
        final DayWise_ptn_reg_detail_Model collection = regDetails_items.get(position);
        final DayWiseRegViewHolder viewHolder = (DayWiseRegViewHolder) holder;

        viewHolder.reg_date.setText(collection.getReg_date());
        // String.valueOf turns the id into text before it is set on the view.
        viewHolder.patient_id.setText(String.valueOf(collection.getId()));
        viewHolder.patient_name.setText(collection.getPatient_name());
        viewHolder.year.setText(collection.getAge());
        viewHolder.ref_by.setText(collection.getRef_by());
        viewHolder.mobile.setText(collection.getMobile());
        viewHolder.location.setText(collection.getLocation());
    }

    @Override
    public int getItemCount() {
        return regDetails_items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query hands back dataFilter itself, which restores every row the
                // adapter was built with.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    String searchChr = constraint.toString().toLowerCase();
                    List<DayWise_ptn_reg_detail_Model> resultData = new ArrayList<>();
                    for (DayWise_ptn_reg_detail_Model charAccountModel : dataFilter) {
                        // Fields are joined with single spaces and matched as a lower-cased
                        // substring, so a query may span fields: name "ab cd", id 7 and location
                        // "east" give "ab cd 7 east", and the query "7 ea" matches.
                        String selectedItems = charAccountModel.getPatient_name() + " " + charAccountModel.getId() + " " + charAccountModel.getLocation();
                        String Chr = charAccountModel.getMobile() + " " + charAccountModel.getRef_by();

                        // The single | evaluates both contains tests but gives the same result as
                        // ||, so a row is kept when either the name/id/location text or the
                        // mobile/referrer text holds the query.
                        if (selectedItems.toLowerCase().contains(searchChr) | Chr.toLowerCase().contains(searchChr)) {
                            resultData.add(charAccountModel);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The chosen list replaces regDetails_items, and notifyDataSetChanged rebinds
                // every visible row against it.
                regDetails_items = (List<DayWise_ptn_reg_detail_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class DayWiseRegViewHolder extends RecyclerView.ViewHolder {
        private TextView  reg_date,patient_id,patient_name,year,ref_by,mobile,location;
        private TextView dayWiseCollectionAmount;
        private LinearLayout dayWiseCollectionLayout;

        public DayWiseRegViewHolder(@NonNull View itemView) {
            super(itemView);
            reg_date=itemView.findViewById(R.id.daywise_date);
            patient_id=itemView.findViewById(R.id.daywise_id);
            patient_name=itemView.findViewById(R.id.daywise_patientName);
            year=itemView.findViewById(R.id.daywise_year);
            ref_by=itemView.findViewById(R.id.daywise_refferBy);
            mobile=itemView.findViewById(R.id.daywise_mobile);
            location=itemView.findViewById(R.id.daywise_location);

        }
    }
}
