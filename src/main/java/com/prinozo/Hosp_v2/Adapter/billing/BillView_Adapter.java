/*
 * Shows a list of Bill_View_model bills in a RecyclerView, one card per bill, with a tap-to-expand
 * detail area and a text filter. listItems is what is displayed, and dataFilter keeps the list
 * passed to the constructor. getFilter searches dataFilter and swaps the matching subset into
 * listItems. onBindViewHolder fills each card, works out the net total, colours the status by
 * keyword, and expands only the row whose position equals row_index. Row clicks, wired in the
 * holder, set row_index and rebind every row.
 */
package com.prinozo.Hosp_v2.Adapter.billing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.billing.Bill_View_model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class BillView_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Both fields start as the same list object. The filter only ever replaces listItems, so
     * dataFilter remains the full set that every query searches.
     */
    private List<Bill_View_model> listItems, dataFilter;
    private Context context;
    /**
     * Position of the expanded row in the displayed list, where -1 means no row is expanded. Only
     * one row can be expanded at a time because each click overwrites this value. Tapping the same
     * row again keeps it open.
     */
    int row_index = -1;


    public BillView_Adapter(List<Bill_View_model> listItems) {
        this.listItems = listItems;
        this.dataFilter = listItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Colours in onBindViewHolder are resolved through this context, so binding relies on a
        // row having been created first.
        context = parent.getContext();
    return new BillViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_billview,parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Bill_View_model model = listItems.get(position);
        BillViewHolder  viewHolder = (BillViewHolder) holder;
        viewHolder.user_name.setText(model.getUser_name());
        viewHolder.billno.setText(String.valueOf(model.getBillNumber()));
        viewHolder.bill_status.setText(model.getCurrentBillStatus());
        viewHolder.serviceType.setText(model.getServiceTypeDescription());
        viewHolder.middle_name.setText(model.getMiddleName());
        viewHolder.age.setText(model.getAge());
        viewHolder.ref_by.setText(model.getRefBy());
        // The int cast cuts amounts to whole numbers rather than rounding them: a rate of 499.99
        // shows as 499/-.
        viewHolder.rate.setText(String.valueOf((int)model.getRate()) + "/-");
        viewHolder.discount.setText(String.valueOf((int)model.getDiscount()) + "/-");
        viewHolder.cancle_amount.setText(String.valueOf((int)model.getCancelAmount()) + "/-");

        Double rate = model.getRate();
        Double discount = model.getDiscount();
        Double cancelAmount = model.getCancelAmount();

        // The net total treats a missing amount as zero. For example, rate 500.9, discount 50.0
        // and cancel 100.0 give 500 - 50 - 100 = 350, shown as 350/-. Each amount is truncated
        // before subtracting, so fractions are never added up.
        int safeRate = (rate != null) ? rate.intValue() : 0;
        int safeDiscount = (discount != null) ? discount.intValue() : 0;
        int safeCancelAmount = (cancelAmount != null) ? cancelAmount.intValue() : 0;
        int result = safeRate - safeDiscount - safeCancelAmount;

        viewHolder.total_sum.setText(String.valueOf(result) + "/-");
        viewHolder.collection.setText(String.valueOf((int)model.getCollection()) + "/-");
        // collection1 and due1 repeat the collection and current due in a second place on the
        // card. These copies are the ones recoloured by status below.
        viewHolder.collection1.setText(String.valueOf((int)model.getCollection()) + "/-");
        viewHolder.current_due.setText(String.valueOf((int)model.getCurrentDue()) + "/-");
        viewHolder.due1.setText(String.valueOf((int)model.getCurrentDue()) + "/-");
        viewHolder.service_name.setText(model.getServiceName());
        // The REFUND/CANCEL test runs first. A status containing both REFUND and DUE is therefore
        // coloured as a refund. A bill without a status takes the last branch.
        if(model.getCurrentBillStatus() != null && (model.getCurrentBillStatus() == "REFUND" || model.getCurrentBillStatus().contains("REFUND") || model.getCurrentBillStatus().trim().contains("CANCEL")))
        {
            viewHolder.bill_status.setTextColor(Color.RED);
            viewHolder.collection1.setTextColor(Color.RED);
        } else if (model.getCurrentBillStatus() != null && ( model.getCurrentBillStatus() == "DUE" || model.getCurrentBillStatus().contains("DUE") ))
        {
            viewHolder.bill_status.setTextColor(Color.RED);
            viewHolder.due1.setTextColor(Color.RED);
        }
        else
        {
            viewHolder.bill_status.setTextColor(ContextCompat.getColor(context,R.color.successColor));
            viewHolder.due1.setTextColor(ContextCompat.getColor(context,R.color.successColor));
        }






        // Both branches set the elevation, header colour and visibility, so a recycled holder
        // never keeps the expanded look of the row it showed before.
        if (row_index == position) {

            //-------------------------- [ expandableLayout part ] -------------------------------------
            viewHolder.expandableLayout.setVisibility(View.VISIBLE);
            viewHolder.jVilview_cardViewID.setCardElevation(10f);
            viewHolder.jBill_view_header_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.selectItemColor));
        }
        else
        {
            //-------------------------- [ expandableLayout part ] -------------------------------------
            viewHolder.jVilview_cardViewID.setCardElevation(0f);
            viewHolder.jBill_view_header_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.whiteColor));
            viewHolder.expandableLayout.setVisibility(View.GONE);

        }


    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }



    @Override
    public Filter getFilter() {
        Filter filter =  new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // An empty or null query restores the full list by returning dataFilter itself,
                // not a copy.
                if (constraint == null || constraint.length() == 0){
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else{
                    // Matching is case-insensitive on the service type description and bill number
                    // joined by a space. For example, description "X-Ray" and bill 1021 give
                    // "x-ray 1021", which matches the query "RAY 10".
                    String searchChr = constraint.toString().toLowerCase();
                    List<Bill_View_model> resultData =  new ArrayList<>();
                    for (Bill_View_model charAccountModel: dataFilter){
                        String name1 = charAccountModel.getServiceTypeDescription() + " " + charAccountModel.getBillNumber();
                        if (name1.toLowerCase().contains(searchChr)){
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
                // The displayed list becomes the filter result, so getItemCount and all positions,
                // including row_index, now refer to this subset.
                listItems = (List<Bill_View_model>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    private class BillViewHolder extends  RecyclerView.ViewHolder{

        private LinearLayout expandableLayout;
        private LinearLayout jBill_view_header_layout;
        private TextView  billno, user_name,bill_status,serviceType,middle_name, age,
                ref_by, rate, discount, cancle_amount, collection,
                current_due, service_name, total_sum, collection1,due1;
        private CardView jVilview_cardViewID;
        private LinearLayout layout2;
        public BillViewHolder(View itemView) {
            super(itemView);

            billno = itemView.findViewById(R.id.billno);
            user_name = itemView.findViewById(R.id.user_name);
            bill_status = itemView.findViewById(R.id.bill_status);
            serviceType = itemView.findViewById(R.id.serviceType);
            middle_name = itemView.findViewById(R.id.middle_name);
            age = itemView.findViewById(R.id.age);
            ref_by = itemView.findViewById(R.id.ref_by);
            rate = itemView.findViewById(R.id.rate);
            discount = itemView.findViewById(R.id.discount);
            cancle_amount = itemView.findViewById(R.id.cancel_amount);
            collection = itemView.findViewById(R.id.collection);
            current_due = itemView.findViewById(R.id.current_due);
            expandableLayout = itemView.findViewById(R.id.expandableLayout);
            jBill_view_header_layout = itemView.findViewById(R.id.bill_view_header_layout);
            service_name = itemView.findViewById(R.id.service_name);
            jVilview_cardViewID = itemView.findViewById(R.id.vilview_cardViewID);
            total_sum = itemView.findViewById(R.id.total_sum);
            collection1 = itemView.findViewById(R.id.collection1);
            due1 = itemView.findViewById(R.id.due1);


            // Records the tapped row's position and rebinds every row. This expands the tapped
            // card and collapses the one that was open before.
            itemView.setOnClickListener(v -> {
                row_index = getAdapterPosition();
                notifyDataSetChanged();
            });

        }
    }

}
