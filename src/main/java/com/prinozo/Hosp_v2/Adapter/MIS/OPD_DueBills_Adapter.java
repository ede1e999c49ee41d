/*
 * Lists OPD bills, each row showing a service type, a bill number, a date and a formatted current
 * due, and filters them by typed text. listItems drives getItemCount and onBindViewHolder,
 * dataFilter keeps the constructor's full list for searching, and publishing a filter result
 * replaces listItems and redraws. The adapter's own private MPOlistViewHolder finds the four text
 * views once per inflated row.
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

import com.prinozo.Hosp_v2.Model.MIS.OPD_DueBills_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.ArrayList;
import java.util.List;

public class OPD_DueBills_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    int selected_position = -1;
    private Context context;
    private List<OPD_DueBills_Model> listItems;
    private List<OPD_DueBills_Model> dataFilter;

    //The Constructor
    public OPD_DueBills_Adapter(List<OPD_DueBills_Model> listItems) {
        // Both fields get the same list reference, so the display list and the search list are one
        // object until a filter result is published.
        this.listItems = listItems;
        dataFilter = listItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The holder here is this adapter's own private MPOlistViewHolder, bound to the due bill
        // row layout.
        return new MPOlistViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_opd_due_bills, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //getting the produc of the specified position
        final OPD_DueBills_Model purchaseModel = listItems.get(position);
        MPOlistViewHolder mpOlistViewHolder = (MPOlistViewHolder) holder;

        mpOlistViewHolder.service_type.setText(purchaseModel.getService_type());
        // String.valueOf turns the bill number into text before it is set.
        mpOlistViewHolder.bill_no.setText(String.valueOf(purchaseModel.getBill_no()));
        // The date column shows the model's to_date value.
        mpOlistViewHolder.bill_date.setText(purchaseModel.getTo_date());
        // The due is turned into text, passed through FigureFormate.ThousendFormating, and "/-" is
        // appended to the returned text.
        mpOlistViewHolder.current_due.setText(FigureFormate.ThousendFormating(String.valueOf(purchaseModel.getCurrent_due()))+"/-");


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
                // A null or empty query brings back dataFilter, showing every bill again.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    String searchChr = constraint.toString().toLowerCase();
                    List<OPD_DueBills_Model> resultData = new ArrayList<>();
                    for (OPD_DueBills_Model charAccountModel : dataFilter) {
                        // The search uses the due's plain string form, not the formatted text
                        // shown on screen; with bill number 12 and service type "Lab" the text
                        // starts "12 lab ", so the query "2 la" matches across fields.
                        String selectedItems = charAccountModel.getBill_no() + " " + charAccountModel.getService_type() + " " +charAccountModel.getCurrent_due();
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
                // The chosen list replaces listItems, and notifyDataSetChanged rebinds all visible
                // rows against it.
                listItems = (List<OPD_DueBills_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private class MPOlistViewHolder extends RecyclerView.ViewHolder {
        private TextView service_type,bill_no,bill_date,current_due;
        private LinearLayout layout1,layout2;
        public MPOlistViewHolder(@NonNull View itemView) {
            super(itemView);
            service_type=itemView.findViewById(R.id.servicetype);
            bill_no=itemView.findViewById(R.id.billno);
            bill_date=itemView.findViewById(R.id.date);
            current_due=itemView.findViewById(R.id.due);

        }
    }
}
