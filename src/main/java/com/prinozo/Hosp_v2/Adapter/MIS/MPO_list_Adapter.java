/*
 * Shows MPO contacts with a nick name, a full name and up to two phone numbers, and filters them
 * by name or number. listItems drives both display and click lookups, dataFilter keeps the
 * constructor's full list for searching, and publishing a filter result replaces listItems and
 * redraws. Each holder attaches its two click listeners once when it is created, and they resolve
 * the entry from listItems at tap time, so they follow a new filter result without being rebound.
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

import com.prinozo.Hosp_v2.Model.MIS.MPO_list_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists MPO entries with a nick name, a full name and up to two contact numbers. Tapping a number
 * row sends that row's number to the SelectedAction.
 */
public class MPO_list_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    int selected_position = -1;
    private Context context;
    private List<MPO_list_Model> listItems;
    private List<MPO_list_Model> dataFilter;
    private SelectedAction selectedItems;

    //The Constructor
    public MPO_list_Adapter(List<MPO_list_Model> listItems, SelectedAction selectedItems) {
        // Display list and search list start as the same reference; the listener is kept for the
        // holders' click handlers.
        this.listItems = listItems;
        dataFilter = listItems;
        this.selectedItems = selectedItems;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        return new MPOlistViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_mpo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //getting the produc of the specified position
        final MPO_list_Model purchaseModel = listItems.get(position);
        MPOlistViewHolder mpOlistViewHolder = (MPOlistViewHolder) holder;

        // The nick name is wrapped in brackets, so "abc" shows as "(abc)".
        mpOlistViewHolder.nick_name.setText("("+purchaseModel.getNick_name()+")");
        mpOlistViewHolder.full_name.setText(purchaseModel.getFull_name());
        mpOlistViewHolder.contactno1.setText(purchaseModel.getConta_no1());
        mpOlistViewHolder.contactno2.setText(purchaseModel.getConta_no2());

        // Both branches are needed because holders are recycled: a number row hidden for an entry
        // with no first number would otherwise stay hidden when the holder is rebound to an entry
        // that has one. The same holds for the second number below.
        if ( purchaseModel.getConta_no1()==null ){
            mpOlistViewHolder.layout1.setVisibility(View.GONE);
        }else { mpOlistViewHolder.layout1.setVisibility(View.VISIBLE);}
        if ( purchaseModel.getConta_no2()==null ){
            mpOlistViewHolder.layout2.setVisibility(View.GONE);
        }else { mpOlistViewHolder.layout2.setVisibility(View.VISIBLE);}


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
                // A null or empty query restores the full list the adapter was built with.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    String searchChr = constraint.toString().toLowerCase();
                    List<MPO_list_Model> resultData = new ArrayList<>();
                    for (MPO_list_Model charAccountModel : dataFilter) {
                        // Full name and both numbers are joined with spaces and searched
                        // lower-cased; the nick name is not part of this text, so a query matching
                        // only the nick name finds nothing.
                        String selectedItems = charAccountModel.getFull_name() + " " + charAccountModel.getConta_no1() + " " +charAccountModel.getConta_no2();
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
                // After this swap, positions seen by onBindViewHolder and by the holders' click
                // listeners refer to the filtered list.
                listItems = (List<MPO_list_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private class MPOlistViewHolder extends RecyclerView.ViewHolder {

        private TextView nick_name,full_name,contactno1,contactno2;
        private LinearLayout layout1,layout2;
        public MPOlistViewHolder(@NonNull View itemView) {
            super(itemView);
            nick_name=itemView.findViewById(R.id.nick_name);
            full_name=itemView.findViewById(R.id.full_name);
            contactno1=itemView.findViewById(R.id.contactno1);
            contactno2=itemView.findViewById(R.id.contactno2);
            layout1=itemView.findViewById(R.id.linearLayout_contactno1);
            layout2=itemView.findViewById(R.id.linearLayout_contactno2);
            // The position is read when the click happens, not at bind time, and the entry comes
            // from listItems. After filtering, this is the entry at that position in the filtered
            // list. Each row hands on its own number.
            layout1.setOnClickListener(v -> MPO_list_Adapter.this.selectedItems.getSelectedItems(listItems.get(getAdapterPosition()).getConta_no1()));
            layout2.setOnClickListener(v -> MPO_list_Adapter.this.selectedItems.getSelectedItems(listItems.get(getAdapterPosition()).getConta_no2()));

        }
    }
}
