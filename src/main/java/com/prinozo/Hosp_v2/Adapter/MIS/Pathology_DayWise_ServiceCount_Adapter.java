/*
 * Shows pathology day-wise service counts, one date, action_by name and count per row, with a text
 * filter. The adapter is typed with its own PathologyDayCountVieyHolder, so RecyclerView hands
 * that type straight to onBindViewHolder without a cast. pathologyItems drives the rows,
 * dataFilter keeps the constructor's full list for searching, and publishing a filter result
 * replaces pathologyItems and redraws.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.Pathology_Daywise_service_count_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class Pathology_DayWise_ServiceCount_Adapter extends RecyclerView.Adapter<Pathology_DayWise_ServiceCount_Adapter.PathologyDayCountVieyHolder> implements Filterable {
    int row_index = -1;
    private Context context;

    private List<Pathology_Daywise_service_count_Model> pathologyItems;
    private List<Pathology_Daywise_service_count_Model> dataFilter;

    public Pathology_DayWise_ServiceCount_Adapter(List<Pathology_Daywise_service_count_Model> pathologyItems) {
        // Both fields start as the same list reference; no copy is made.
        this.pathologyItems = pathologyItems;
        dataFilter = pathologyItems;
    }

    @NonNull
    @Override
    public PathologyDayCountVieyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Rows reuse the service-type-wise collection layout, whose date, name and amount views
        // carry the date, the action_by name and the count.
        return new PathologyDayCountVieyHolder(LayoutInflater.from(context).inflate(R.layout.custom_service_typewise_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PathologyDayCountVieyHolder holder, int position) {
        //getting the produc of the specified position
        final Pathology_Daywise_service_count_Model items = pathologyItems.get(position);

        holder.jPathologyDayCountDate.setText(items.getTo_date());
        holder.jPathologyDayCountName.setText(items.getAction_by());
        holder.jPathologyDayCounter.setText(items.getCnt());

    }

    @Override
    public int getItemCount() {
        return pathologyItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns dataFilter itself, restoring every row.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    String searchChr = constraint.toString().toLowerCase();
                    List<Pathology_Daywise_service_count_Model> resultData = new ArrayList<>();
                    for (Pathology_Daywise_service_count_Model charAccountModel : dataFilter) {
                        // Only action_by and to_date are searched, joined by a space, so the count
                        // is never matched; a query such as "a d" can span the end of the name and
                        // the start of the date.
                        String selectedItems = charAccountModel.getAction_by() + " " + charAccountModel.getTo_date();
                        if (selectedItems.toLowerCase().contains(searchChr)) {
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
                // The chosen list replaces pathologyItems, and notifyDataSetChanged makes
                // getItemCount and every visible binding read it.
                pathologyItems = (List<Pathology_Daywise_service_count_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class PathologyDayCountVieyHolder extends RecyclerView.ViewHolder {
        private TextView jPathologyDayCountDate, jPathologyDayCountName, jPathologyDayCounter;

        public PathologyDayCountVieyHolder(@NonNull View itemView) {
            super(itemView);
            jPathologyDayCountDate = itemView.findViewById(R.id.serviceTypeDate);
            jPathologyDayCountName = itemView.findViewById(R.id.serviceTepeName);
            jPathologyDayCounter = itemView.findViewById(R.id.serviceTypeAmount);

        }
    }
}
