/*
 * Shows pharmacy bills in a RecyclerView. Each row has a header with bill number and a coloured
 * status, and a detail section with amounts that opens when the row is tapped. pharmacyItems is
 * the list drawn, while dataFilter keeps the constructor's full list and is the only list
 * searched. The click listener in the view holder stores the tapped position in row_index and
 * redraws all rows. onBindViewHolder then expands just that row and collapses every other. The
 * context captured in onCreateViewHolder is needed by onBindViewHolder for the status and header
 * colours.
 */
package com.prinozo.Hosp_v2.Adapter.Pharmacy;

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

import com.prinozo.Hosp_v2.Model.Pharmacy.P_Bill_View_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class Pharmacy_BillView_Adapter extends RecyclerView.Adapter<Pharmacy_BillView_Adapter.PharmacyBillViewViewHolder> implements Filterable {

    /**
     * Both refer to the constructor's list at first. Filtering reassigns only pharmacyItems, so an
     * empty search restores every bill from dataFilter.
     */
    private List<P_Bill_View_Model> pharmacyItems,dataFilter;
    private Context context;
    /**
     * The one expanded row, as a position in the list currently shown. It starts at -1, so no row
     * is expanded. It is not a bill identity, so after a new search it points at whatever bill now
     * sits at that position.
     */
    private int row_index = -1;

    public Pharmacy_BillView_Adapter(List<P_Bill_View_Model> pharmacyItems) {
        this.pharmacyItems = pharmacyItems;
        this.dataFilter = pharmacyItems;
    }

    @Override
    public PharmacyBillViewViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for the ContextCompat colour lookups in onBindViewHolder.
        context = viewGroup.getContext();
        return new PharmacyBillViewViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_billview,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(PharmacyBillViewViewHolder pharmacyBillViewViewHolder, int i) {
        P_Bill_View_Model model = pharmacyItems.get(i);
        pharmacyBillViewViewHolder.billno.setText(model.getBillNumber());
        pharmacyBillViewViewHolder.bill_status.setText(model.getCurrentBillStatus());
        pharmacyBillViewViewHolder.serviceType.setText(model.getUser_name());
        pharmacyBillViewViewHolder.middle_name.setText(model.getMiddleName());
        pharmacyBillViewViewHolder.age.setText(model.getAge());
        pharmacyBillViewViewHolder.ref_by.setText(model.getRefBy());
        // Amounts are cast to int before display, so fractions are dropped and each value gets a
        // "/-" suffix.
        pharmacyBillViewViewHolder.rate.setText(String.valueOf((int) model.getRate())+"/-");
        pharmacyBillViewViewHolder.discount.setText(String.valueOf((int) model.getDiscount())+"/-");
        pharmacyBillViewViewHolder.cancle_amount.setText(String.valueOf((int) model.getCancelAmount()+"/-"));

        Double rate = model.getRate();
        Double discount = model.getDiscount();
        Double cancelAmount = model.getCancelAmount();

        // A null amount counts as zero. intValue truncates toward zero, so the total is built from
        // whole amounts. For example, rate 500.75, discount 50.5 and cancel amount 0 give 500 - 50
        // - 0 = 450, shown as "450/-".
        int safeRate = (rate != null) ? rate.intValue() : 0;
        int safeDiscount = (discount != null) ? discount.intValue() : 0;
        int safeCancelAmount = (cancelAmount != null) ? cancelAmount.intValue() : 0;
        int result = safeRate - safeDiscount - safeCancelAmount;
        pharmacyBillViewViewHolder.total_sum.setText(String.valueOf(result)+"/-");

        // Collection and current due are each written to two views, one per section of the row
        // layout.
        pharmacyBillViewViewHolder.collection.setText(String.valueOf((int) model.getCollection())+"/-");
        pharmacyBillViewViewHolder.collection1.setText(String.valueOf((int) model.getCollection())+"/-");
        pharmacyBillViewViewHolder.current_due.setText(String.valueOf((int) model.getCurrentDue())+"/-");
        pharmacyBillViewViewHolder.due1.setText(String.valueOf((int) model.getCurrentDue())+"/-");
        pharmacyBillViewViewHolder.service_name.setText(model.getServiceName());

        // REFUND and CANCEL are checked before DUE. Matching is a case-sensitive substring test,
        // so "PARTIAL DUE" turns red and "due" does not. Every branch sets a colour, so a recycled
        // row never keeps the previous bill's colour. A bill without a status takes the last branch.
        if (model.getCurrentBillStatus() != null && (model.getCurrentBillStatus() == "REFUND" || model.getCurrentBillStatus().contains("REFUND") || model.getCurrentBillStatus().trim().contains("CANCEL"))){
            pharmacyBillViewViewHolder.bill_status.setTextColor(Color.RED);
        }else if (model.getCurrentBillStatus() != null && (model.getCurrentBillStatus() == "DUE" || model.getCurrentBillStatus().contains("DUE"))){
            pharmacyBillViewViewHolder.bill_status.setTextColor(Color.RED);
        }else{
            pharmacyBillViewViewHolder.bill_status.setTextColor(ContextCompat.getColor(context, R.color.successColor));
        }

        // Every bound row sets visibility, elevation and header colour in both branches. This
        // makes recycled holders show the right expanded or collapsed state.
        if (row_index == i){
            pharmacyBillViewViewHolder.expandableLayout.setVisibility(View.VISIBLE);
            pharmacyBillViewViewHolder.jVilview_cardViewID.setCardElevation(10);
            pharmacyBillViewViewHolder.jBill_view_header_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.selectItemColor));
        }else {
            pharmacyBillViewViewHolder.jVilview_cardViewID.setCardElevation(0);
            pharmacyBillViewViewHolder.jBill_view_header_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.whiteColor));
            pharmacyBillViewViewHolder.expandableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pharmacyItems.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults=new FilterResults();
                // A null or empty query hands back dataFilter itself, so every bill is shown
                // again.
                if((constraint==null)||(constraint.length()==0)){
                    filterResults.count= dataFilter.size();
                    filterResults.values= dataFilter;
                }else{
                    String searchChr=constraint.toString().toLowerCase();
                    List<P_Bill_View_Model> resultData=new ArrayList<>();
                    for(P_Bill_View_Model charAccountModel: dataFilter){
                        // A bill matches if the lower-cased patient id, bill number and user name,
                        // joined by spaces, contain the query. For example, id 42, bill B-17 and
                        // user name Counter give "42 b-17 counter". Both "b-17" and "42 b" match.
                        String name = charAccountModel.getPatientId()+" "+charAccountModel.getBillNumber()+" "+charAccountModel.getUser_name();
                        if(name.toLowerCase().contains(searchChr)){
                            resultData.add(charAccountModel);
                        }
                    }
                    filterResults.count=resultData.size();
                    filterResults.values=resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread and replaces the drawn list. row_index is left as it is,
                // so the expanded position carries over to the new list.
                pharmacyItems= (List<P_Bill_View_Model>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    public class PharmacyBillViewViewHolder extends RecyclerView.ViewHolder{
        private TextView billno, user_name,serviceType,middle_name,age,ref_by,rate, discount, cancle_amount,collection,current_due
                ,service_name,total_sum,collection1,due1 , bill_status;
        private LinearLayout expandableLayout,jBill_view_header_layout;
        private LinearLayout layout2;
        private CardView jVilview_cardViewID;

        /**
         * Looks up all the row's views once per inflated row. The click listener is attached here
         * rather than on every bind.
         */
        public PharmacyBillViewViewHolder(View itemView) {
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

            itemView.setOnClickListener(v -> {
                // getAdapterPosition gives the position in the current list when tapped. Tapping
                // an already open row sets the same index, so it stays open. Redrawing every row
                // collapses the row that was open before.
                row_index = getAdapterPosition();
                notifyDataSetChanged();
            });
        }
    }

}
