/*
 * Lists organisation revenue entries in a RecyclerView, each row showing a date, an organisation
 * code and an amount formatted with thousands grouping, and filters the rows by a typed query.
 * listItems is what the adapter counts and binds, while dataFilter keeps the list given to the
 * constructor and is the source each filter pass searches. A published filter result replaces
 * listItems and then refreshes every row.
 */
package com.prinozo.Hosp_v2.Adapter.B2B;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.B2B.Revenue_summery_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.ArrayList;
import java.util.List;

public class Revenue_summery_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private List<Revenue_summery_Model> listItems, dataFilter;
    private Context context;

    public Revenue_summery_Adapter(List<Revenue_summery_Model> listItems) {
        this.listItems = listItems;
        this.dataFilter = listItems;
        this.context = context;
    }

    /**
     * The holder reuses the service-type collection row layout, so its date, actionBy and
     * amountRecived views show the organisation's date, code and amount.
     */
    private class UserWiseViewHolder extends RecyclerView.ViewHolder {
        private TextView date, actionBy, amountRecived;


        public UserWiseViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.serviceTypeDate);
            actionBy = itemView.findViewById(R.id.serviceTepeName);
            amountRecived = itemView.findViewById(R.id.serviceTypeAmount);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();

        return new UserWiseViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_service_typewise_collection, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Revenue_summery_Model listItem = listItems.get(position);
        // The cast holds because onCreateViewHolder returns a UserWiseViewHolder for every
        // viewType.
        UserWiseViewHolder hold = (UserWiseViewHolder) holder;
        hold.date.setText(listItem.getOrg_date());
        hold.actionBy.setText(listItem.getOrg_code());
        // The amount is turned into a string first because FigureFormate.ThousendFormating is
        // given text, not a number.
        hold.amountRecived.setText(FigureFormate.ThousendFormating(String.valueOf(listItem.getOrg_amount())));

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the complete list instead of an empty one.
                if (charSequence == null || charSequence.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    String searchChr = charSequence.toString().toLowerCase();
                    List<Revenue_summery_Model> resultData = new ArrayList<>();
                    for (Revenue_summery_Model charAccountModel : dataFilter) {
                        // Only organisation code and date are searched, joined by a space and
                        // lowercased: code "ORG1" matches the query "org1", while the amount is
                        // never searched.
                        String names = charAccountModel.getOrg_code() + " " + charAccountModel.getOrg_date();
                        if (names.toLowerCase().contains(searchChr)) {
                            resultData.add(charAccountModel);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;

                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing listItems changes what getItemCount and onBindViewHolder read, and
                // notifyDataSetChanged redraws every row.
                listItems = (List<Revenue_summery_Model>) filterResults.values;
                notifyDataSetChanged();


            }
        };
        return filter;

    }
}
