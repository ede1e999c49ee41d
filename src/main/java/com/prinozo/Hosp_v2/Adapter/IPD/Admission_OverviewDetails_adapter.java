/*
 * Shows a read-only breakdown of an admission's charges: one row per service head, with its count,
 * bill, discount and net amount, in the order of the list it is given. There is no filter and no
 * click handling, and the list is held by reference.
 */
package com.prinozo.Hosp_v2.Adapter.IPD;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.IPD.Admission_OverviewDetails_model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class Admission_OverviewDetails_adapter extends RecyclerView.Adapter<Admission_OverviewDetails_adapter.BadeOverviewViewDetailsHolder> {
    private Context context;
    private List<Admission_OverviewDetails_model> list_items;

    public Admission_OverviewDetails_adapter(List<Admission_OverviewDetails_model> list) {
        this.list_items = list;
    }

    @NonNull
    @Override
    public BadeOverviewViewDetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only layout inflation uses the context here.
        context = parent.getContext();
        return new BadeOverviewViewDetailsHolder(LayoutInflater.from(context).inflate(R.layout.custom_admisson_overview_details,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BadeOverviewViewDetailsHolder holder, final int position) {
        final Admission_OverviewDetails_model bedModel = list_items.get(position);
        holder.jservice_head.setText(bedModel.getService_head());
        // Numbers go through String.valueOf. The count gets a leading space and the three amounts
        // get a trailing "/-", so a bill of 250 shows as "250/-".
        holder.jservice_count.setText(" " + String.valueOf(bedModel.getService_count()));
        holder.jbill_amount.setText(String.valueOf(bedModel.getBill_amount())+"/-");
        holder.jdiscount_amount.setText(String.valueOf(bedModel.getDiscount_amount())+"/-");
        holder.jnetIncome.setText(String.valueOf(bedModel.getNet_amount())+"/-");

    }


    @Override
    public int getItemCount() {
        // The row count is the size of the list passed in; an empty list shows no rows.
        return list_items.size();
    }

    public class BadeOverviewViewDetailsHolder extends RecyclerView.ViewHolder {

        private TextView jservice_head,jservice_count,jbill_amount,jdiscount_amount,jnetIncome;

        public BadeOverviewViewDetailsHolder(@NonNull View itemView) {
            super(itemView);
            jservice_head = itemView.findViewById(R.id.service_head);
            jservice_count = itemView.findViewById(R.id.service_count);
            jbill_amount = itemView.findViewById(R.id.bill_amount);
            jdiscount_amount = itemView.findViewById(R.id.discount_amount);
            jnetIncome = itemView.findViewById(R.id.netIncome);

        }
    }
}
