/*
 * Shows attendance log entries as RecyclerView rows, each giving the entry's time, mode and
 * location as text. The list passed to the constructor is kept as is and indexed directly by
 * position.
 */
package com.prinozo.Hosp_v2.Adapter.HR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.HR.AttendanceDetails2_Log_Model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class AttendanceDetails2Log_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<AttendanceDetails2_Log_Model> attendanceList;

    public AttendanceDetails2Log_Adapter(List<AttendanceDetails2_Log_Model> attendanceList) {
        this.attendanceList = attendanceList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the parent's context, so rows pick up the host screen's
        // theme.
        context = viewGroup.getContext();
        return new AttendenceDetails2LogViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_attendance_log_details,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AttendanceDetails2_Log_Model data = attendanceList.get(position);
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        AttendenceDetails2LogViewHolder attendenceDetails2LogViewHolder = (AttendenceDetails2LogViewHolder) holder;
        attendenceDetails2LogViewHolder.time.setText(data.getTime());
        attendenceDetails2LogViewHolder.mode.setText(data.getMode());
        attendenceDetails2LogViewHolder.location.setText(data.getLocation());
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    private class AttendenceDetails2LogViewHolder extends RecyclerView.ViewHolder {
        private TextView time,mode,location;

        public AttendenceDetails2LogViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view ids are `times` and `locations`, not the field names, so they must match
            // the row layout.
            time = itemView.findViewById(R.id.times);
            mode = itemView.findViewById(R.id.mode);
            location = itemView.findViewById(R.id.locations);

        }
    }
}
