/*
 * Fills each custom_leave_log_details row with the leave type, allowed, taken and balance values
 * of the model at that position. The list is held by reference, so the row count and the contents
 * follow that list object. A change to the list shows on screen only after the adapter is
 * notified.
 */
package com.prinozo.Hosp_v2.Adapter.HR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.HR.LeaveLog_details_Model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

/**
 * Shows one row per leave type of one person and year: allowed, taken and balance. No click
 * handling and no filtering.
 */
public class Leave_LogDetails_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LeaveLog_details_Model> leaveList;

    public Leave_LogDetails_Adapter(List<LeaveLog_details_Model> leaveList) {
        this.leaveList = leaveList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved from the parent only to build the inflater; nothing else in the adapter reads it.
        context = parent.getContext();
        return new LeaveLogDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_leave_log_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LeaveLog_details_Model data = leaveList.get(position);
        LeaveLogDetailsViewHolder holder = (LeaveLogDetailsViewHolder) viewHolder;
        // Values are shown exactly as the model holds them; the balance is not computed here from
        // allowed and taken.
        holder.leave_type.setText(data.getLeave_type());
        holder.leave_allowed.setText(data.getLeave_allowed());
        holder.leave_count.setText(data.getLeave_count());
        holder.leave_balance.setText(data.getLeave_balance());
    }

    @Override
    public int getItemCount() {
        return leaveList.size();
    }

    private class LeaveLogDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView leave_type, leave_allowed, leave_count, leave_balance;

        public LeaveLogDetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per inflated row, so each bind only sets text.
            leave_type = itemView.findViewById(R.id.leave_type);
            leave_allowed = itemView.findViewById(R.id.leave_allowed);
            leave_count = itemView.findViewById(R.id.leave_count);
            leave_balance = itemView.findViewById(R.id.leave_balance);
        }
    }
}
