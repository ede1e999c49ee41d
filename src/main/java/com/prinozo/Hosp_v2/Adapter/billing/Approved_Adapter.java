/*
 * Binds a list of Approved_Model bills into rows of R.layout.custom_approved for a RecyclerView.
 * The adapter keeps the list and the isCheck flag it was built with. onCreateViewHolder inflates a
 * row, and its holder looks up every view once and wires the reject and approve buttons.
 * onBindViewHolder then fills in the text for each position. Button taps hand the bill at the
 * holder's current position to the Action_Req_and_Approval callback, so actions are reported from
 * the list the caller passed in.
 */
package com.prinozo.Hosp_v2.Adapter.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.billing.Approved_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.Action_Req_and_Approval;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class Approved_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Approved_Model>  listItems;
    private Action_Req_and_Approval selectedAction;
    /**
     * When true, every row shows the action area that holds the reject and approve buttons. When
     * false, that area is hidden for all rows. The value is fixed at construction.
     */
    private boolean isCheck;
    public Approved_Adapter( List<Approved_Model>  listItems,boolean isCheck, Action_Req_and_Approval selectedAction){
        this.listItems = listItems;
        this.selectedAction = selectedAction;
        this.isCheck = isCheck;
        System.out.println("======checking====== "+isCheck);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here rather than passed in, so it is only set once
        // the first row has been created.
        context = parent.getContext();
        return new Approved_Adapter.ApprovedViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_approved,parent, false));
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        Approved_Model model = listItems.get(position);
        ApprovedViewHolder  viewHolder = (ApprovedViewHolder) holder;
        viewHolder.billno.setText(String.valueOf(model.getBillNumber()));
        viewHolder.dateTime.setText(model.getTodate());
        viewHolder.bill_status.setText(model.getCurrentBillStatus());
        viewHolder.serviceType.setText(model.getServiceTypeDescription());
        viewHolder.patient_id.setText(String.valueOf(model.getPatientId()));
        viewHolder.approval_log.setText(model.getApproval_log());
        viewHolder.cancelItem.setText(model.getCancel_item());
        viewHolder.cancelAmount.setText(model.getCancel_amount() + "/-");
        viewHolder.refund.setText(model.getRefund_amount() + "/-");
        viewHolder.ptn_name.setText(model.getPatn_name());


        // This runs after the status text has been set, so a missing status is replaced by N/A
        // instead of leaving the field empty.
        if(model.getCurrentBillStatus() == null)
        {
            viewHolder.bill_status.setText("N/A");
        }

        if(isCheck) {
            viewHolder.expandableLayout.setVisibility(View.VISIBLE);
            // The log row shows only when the log has real content. A null or blank log hides it,
            // and so does a lone comma or full stop after trimming. For example, " , " trims to
            // "," and is hidden.
            if(model.getApproval_log() != null && !model.getApproval_log().trim().equals(",") && !model.getApproval_log().trim().equals(".") && !model.getApproval_log().trim().isEmpty()) {
                viewHolder.approval_log_layout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.approval_log_layout.setVisibility(View.GONE);
            }
        }else{
            // With isCheck false, the visibility of the approval log row is left as the layout
            // declares it, because only the outer area is hidden.
            viewHolder.expandableLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    private class ApprovedViewHolder extends  RecyclerView.ViewHolder{

        private TextView billno, dateTime,bill_status,serviceType,patient_id, approval_log, cancelItem, cancelAmount, refund, ptn_name;
        private LinearLayout expandableLayout, approval_log_layout;
        private MaterialButton rejectBtn, approvedBtn;
        public ApprovedViewHolder(View itemView) {
            super(itemView);

            billno =  itemView.findViewById(R.id.billno_approved);
            dateTime =  itemView.findViewById(R.id.date_approved);
            bill_status =  itemView.findViewById(R.id.status_approved);
            serviceType =  itemView.findViewById(R.id.serviceType_approved);
            patient_id =  itemView.findViewById(R.id.patientId_approved);
            approval_log =  itemView.findViewById(R.id.approval_log);
            cancelItem =  itemView.findViewById(R.id.cancelItem_approved);
            cancelAmount =  itemView.findViewById(R.id.cancelAmount_approved);
            refund =  itemView.findViewById(R.id.refundAmount_approved);
            ptn_name =  itemView.findViewById(R.id.ptn_name_approved);

            expandableLayout = itemView.findViewById(R.id.approval_and_req_layout);
            approval_log_layout = itemView.findViewById(R.id.approval_log_layout);
            rejectBtn = itemView.findViewById(R.id.rejectBtn_id);
            approvedBtn = itemView.findViewById(R.id.approvedtBtn_id);


            // getAdapterPosition is read at click time, not at bind time, so the callback gets the
            // bill currently shown in this row even after the holder has been reused.
            rejectBtn.setOnClickListener(view -> selectedAction.selectReject(listItems.get(getAdapterPosition())));
            approvedBtn.setOnClickListener(view -> selectedAction.selectApproved(listItems.get(getAdapterPosition())));
        }
    }
}
