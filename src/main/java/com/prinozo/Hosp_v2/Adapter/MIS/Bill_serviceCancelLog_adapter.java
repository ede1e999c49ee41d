/*
 * Shows bill-service cancellation log entries as expandable cards and supports text search over
 * them. onBindViewHolder fills every field of a Bill_Cancel_log_Model from collectionList and
 * formats the three money fields with FigureFormate.ThousendFormating. It shows the detail section
 * only for the row at selected_position. Tapping a card moves selected_position there and rebinds
 * all rows, so one card at a time is expanded and raised. getFilter searches dataFilter, which
 * keeps the list given to the constructor, and replaces collectionList with the matches, so later
 * binds and counts work on the filtered list.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.Bill_Cancel_log_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.ArrayList;
import java.util.List;

public class Bill_serviceCancelLog_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    /**
     * An index into whatever collectionList currently holds, not a fixed entry; -1 expands no
     * card.
     */
    int selected_position = -1;
    /**
     * The list on screen; it starts as the constructor's list and is replaced by publishResults.
     */
    private List<Bill_Cancel_log_Model> collectionList;
    /**
     * The full list that every search runs against, so widening a query after narrowing it brings
     * rows back.
     */
    private List<Bill_Cancel_log_Model> dataFilter;

    public Bill_serviceCancelLog_adapter(List<Bill_Cancel_log_Model> collectionList) {
        this.collectionList = collectionList;
        // Both fields start as the same list object, so until a filter publishes, display and
        // search share it.
        this.dataFilter = collectionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        context = parent.getContext();
        return new ServiceCancelLogViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_bill_service_cancel_log, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Read from collectionList rather than dataFilter, so positions match the filtered rows on
        // screen.
        Bill_Cancel_log_Model collection = collectionList.get(position);
        ServiceCancelLogViewHolder regviewHolder = (ServiceCancelLogViewHolder) holder;
        regviewHolder.cancelDate.setText(collection.getCancel_date());
        regviewHolder.cancelTime.setText(collection.getCancel_time());
        regviewHolder.billNo.setText(String.valueOf(collection.getBill_no()));
        regviewHolder.status_opd.setText(collection.getOpd_flag());
        regviewHolder.serviceHead.setText(collection.getService_head());
        regviewHolder.serviceType.setText(collection.getService_type());
        regviewHolder.serviceName.setText(collection.getService_name());
        regviewHolder.cancelUnit.setText(String.valueOf(collection.getCancel_unit()));
        // The three amounts are turned to text with toString before formatting, so each getter
        // must return a non-null object here or binding throws.
        regviewHolder.cancelAmount.setText(FigureFormate.ThousendFormating(collection.getCancel_amount().toString()));
        regviewHolder.refundAmount.setText(FigureFormate.ThousendFormating(collection.getRefound_amount().toString()));
        regviewHolder.cancelBy.setText(collection.getCancel_by());
        regviewHolder.cancelReason.setText(collection.getCancel_reason());
        regviewHolder.refundINCash.setText(FigureFormate.ThousendFormating(collection.getRefound_in_cash().toString()));
        regviewHolder.cancelReqBy.setText(collection.getCancel_req_by());
        regviewHolder.cancelReqDate.setText(collection.getCancel_req_date());
        regviewHolder.cancelReqTime.setText(collection.getCancel_req_time());
        regviewHolder.requestProcessBy.setText(collection.getCancel_req_process_by());
        regviewHolder.requestProcessDate.setText(collection.getCancel_req_process_date());
        regviewHolder.requestProcessTime.setText(collection.getCancel_req_process_time());

        // Every branch sets visibility, elevation and header colour, because recycled views keep
        // whatever state the previous row left.
        if (selected_position==position){
            regviewHolder.expandableLayout.setVisibility(View.VISIBLE);
            regviewHolder.jVilview_cardViewID.setCardElevation(10);
            regviewHolder.jBill_view_header_layout.setBackgroundColor(ContextCompat.getColor(context,R.color.selectItemColor));
        }else {
            regviewHolder.jVilview_cardViewID.setCardElevation(0);
            regviewHolder.jBill_view_header_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.whiteColor));
            regviewHolder.expandableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    /**
     * Holds the nineteen text fields plus the card, header and expandable section for one log
     * entry.
     */
    class ServiceCancelLogViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout expandableLayout;
        private TextView cancelDate, cancelTime, billNo, status_opd, serviceHead, serviceType, serviceName,
                cancelUnit, cancelAmount, refundAmount, cancelBy, cancelReason, refundINCash, cancelReqBy, cancelReqDate,
                cancelReqTime, requestProcessBy, requestProcessDate, requestProcessTime;
        private CardView jVilview_cardViewID;
        private LinearLayout jBill_view_header_layout;

        public ServiceCancelLogViewHolder(View itemView) {
            super(itemView);
            expandableLayout=itemView.findViewById(R.id.cancelLog_expandableLayout);
            cancelDate=itemView.findViewById(R.id.cancelDate);
            cancelTime=itemView.findViewById(R.id.cancelTime);
            billNo=itemView.findViewById(R.id.bill_no);
            status_opd=itemView.findViewById(R.id.status_opd);
            serviceHead=itemView.findViewById(R.id.service_head);
            serviceType=itemView.findViewById(R.id.service_type);
            serviceName=itemView.findViewById(R.id.service_name);
            cancelUnit=itemView.findViewById(R.id.cancel_unit);
            cancelAmount=itemView.findViewById(R.id.cancel_Amount);
            refundAmount=itemView.findViewById(R.id.cancel_refundAmount);
            cancelBy=itemView.findViewById(R.id.cancel_by);
            cancelReason=itemView.findViewById(R.id.cancel_reason);
            refundINCash=itemView.findViewById(R.id.refundINcash);
            cancelReqBy=itemView.findViewById(R.id.request_by);
            cancelReqDate=itemView.findViewById(R.id.request_date);
            cancelReqTime=itemView.findViewById(R.id.request_time);
            requestProcessBy=itemView.findViewById(R.id.requestProcess_by);
            requestProcessDate=itemView.findViewById(R.id.requestProcess_date);
            requestProcessTime=itemView.findViewById(R.id.requestProcess_time);

            jVilview_cardViewID = itemView.findViewById(R.id.card_id);
            jBill_view_header_layout = itemView.findViewById(R.id.header_layout);

            // A full refresh is used instead of two item updates so the card that was expanded
            // before collapses wherever it is; tapping the open card again leaves it open.
            itemView.setOnClickListener(v -> {
                        selected_position = getAdapterPosition();
                        notifyDataSetChanged();
                    }
            );
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; performFiltering builds the result list, and
        // publishResults swaps it in and redraws.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query restores the full list.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {

                    // The query is lower-cased like both search strings, so matching ignores case.
                    String searchChr = constraint.toString().toLowerCase();
                    List<Bill_Cancel_log_Model> resultData = new ArrayList<>();
                    for (Bill_Cancel_log_Model charAccountModel : dataFilter) {
                        // Each entry gets two search strings, each joining two fields with a
                        // space. For example, bill number 1045 with OPD flag "OPD" gives "1045
                        // opd", so the query "45 o" matches across the join.
                        String name1 = charAccountModel.getBill_no() + " " + charAccountModel.getOpd_flag();
                        String name2 = charAccountModel.getCancel_amount() + " " + charAccountModel.getCancel_req_by();

                        // An entry is kept when either string contains the query.
                        if (name1.toLowerCase().contains(searchChr) | name2.toLowerCase().contains(searchChr)) {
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
                // From here on, getItemCount and onBindViewHolder read the filtered list.
                collectionList = (List<Bill_Cancel_log_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
