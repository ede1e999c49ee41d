/*
 * Lists location-wise patient registration totals, one address and its count per row, and filters
 * them by typed text. listItems feeds getItemCount and onBindViewHolder, while dataFilter holds
 * the full list from the constructor and is the only list the filter scans. A published filter
 * result replaces listItems and triggers a full redraw, and an empty query puts dataFilter back.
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

import com.prinozo.Hosp_v2.Model.MIS.LocationWise_ptn_reg_summary_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class LocationWise_ptn_reg_summary_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    int selected_position = -1;
    private Context context;
    private List<LocationWise_ptn_reg_summary_Model> listItems;
    private List<LocationWise_ptn_reg_summary_Model> dataFilter;

    //The Constructor
    public LocationWise_ptn_reg_summary_Adapter(List<LocationWise_ptn_reg_summary_Model> listItems) {
        // Both fields get the same reference; no copy is made.
        this.listItems = listItems;
        dataFilter = listItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Rows reuse the day-wise service count layout, whose name field shows the address and
        // whose count field shows the total.
        return new LOcationSummeryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daywise_servicecount_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //getting the produc of the specified position
        final LocationWise_ptn_reg_summary_Model locationWise_ptn_reg_summary_model = listItems.get(position);
        LOcationSummeryViewHolder LOcationSummeryViewHolder = (LOcationSummeryViewHolder) holder;

        // The leading space is added for display only; the search text below is built from the
        // bare address.
        LOcationSummeryViewHolder.address.setText(" " + locationWise_ptn_reg_summary_model.getAddress());
        LOcationSummeryViewHolder.count.setText(locationWise_ptn_reg_summary_model.getCnt());


    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    // Lower-casing both the query and the joined row text makes the match
                    // case-insensitive.
                    String searchChr = constraint.toString().toLowerCase();
                    List<LocationWise_ptn_reg_summary_Model> resultData = new ArrayList<>();
                    for (LocationWise_ptn_reg_summary_Model charAccountModel : dataFilter) {
                        // Address and count are joined by a space, so address "north" with count
                        // "12" becomes "north 12", and the query "h 1" matches across the two
                        // fields.
                        String selectedItems = charAccountModel.getAddress() + " " + charAccountModel.getCnt();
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
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread; the swap and notifyDataSetChanged happen together so item count and
                // bindings read the same list.
                listItems = (List<LocationWise_ptn_reg_summary_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private class LOcationSummeryViewHolder extends RecyclerView.ViewHolder {

        private TextView address;
        private TextView count;

        public LOcationSummeryViewHolder(@NonNull View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.lisDayServiceName);
            count = itemView.findViewById(R.id.lisDayServiceCount);

        }
    }
}
