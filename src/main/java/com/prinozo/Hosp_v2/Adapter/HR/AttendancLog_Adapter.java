/*
 * Binds attendance rows to custom_attendance_log views, colors the login and logout times by the
 * model's flags, and filters rows by a text query. The list passed in is held twice: dataFilter is
 * the search source, and listItems is what getItemCount, binding and clicks read. publishResults
 * swaps listItems, so positions always refer to the list on screen. context is taken from the
 * parent in onCreateViewHolder and reused during binding for colors and the row animation.
 */
package com.prinozo.Hosp_v2.Adapter.HR;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.HR.AttendanceLog_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one attendance row per employee for a date. listItems is what is displayed; dataFilter
 * keeps the full list that every search runs against. A tapped row goes back through
 * SelectedAction.
 */
public class AttendancLog_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    private List<AttendanceLog_Model> listItems, dataFilter;
    private SelectedAction selectedAction;

    public AttendancLog_Adapter(List<AttendanceLog_Model> listItems, SelectedAction selectedAction) {
        // Both fields point at the same list object, not a copy, so until a search runs the shown
        // list and the search source are one list.
        this.listItems = listItems;
        this.dataFilter = listItems;
        this.selectedAction = selectedAction;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder needs it for colors and the animation; RecyclerView
        // creates a holder before it binds one, so context is set by then.
        context = parent.getContext();
        return new AttendanceLogViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_attendance_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AttendanceLog_Model data = listItems.get(position);
        AttendanceLogViewHolder holder = (AttendanceLogViewHolder) viewHolder;

        holder.person_no.setText(data.getPerson_no());
        holder.emp_name.setText(data.getEmp_name());
        holder.designation.setText(data.getDesignation());
        holder.department.setText(data.getDepartment());
        holder.login_time.setText(data.getLogin_time());
        holder.logout_time.setText(data.getLogout_time());
        holder.late_duration.setText(shortDuration(data.getLate_duration()));
        holder.early_duration.setText(shortDuration(data.getEarly_duration()));

        // Same rule as the detail dialog: red only on a working day (holiday "N", weekend "N")
        // with the late / early flag "Y".
        boolean workingDay = "N".equals(data.getHoliday_flag()) && "N".equals(data.getWeekend_flag());
        // Each branch sets a color because holders are recycled: without the else, a red from an
        // earlier row would stay on a reused row. Example: holiday "N", weekend "N" and late "Y"
        // give red, while holiday "Y" with late "Y" gives the success color. A null flag fails its
        // equals check, so the row counts as not a working day or not late.
        if (workingDay && "Y".equals(data.getLateLogin_flag())) {
            holder.login_time.setTextColor(Color.RED);
        } else {
            holder.login_time.setTextColor(context.getResources().getColor(R.color.successColor));
        }
        if (workingDay && "Y".equals(data.getEarlyLogout_flag())) {
            holder.logout_time.setTextColor(Color.RED);
        } else {
            holder.logout_time.setTextColor(Color.parseColor("#4D850D"));
        }

        // A new animation is loaded and attached on every bind, including rebinds of recycled
        // rows.
        holder.row_layout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation));
    }

    /**
     * "HH:MM:SS" becomes "HH:MM"; shorter or null values are kept as they are.
     */
    private String shortDuration(String duration) {
        // Example: "08:15:30" has 8 characters, so its last 3 are dropped to give "08:15"; "8:15"
        // is too short and is returned unchanged.
        if (duration != null && duration.trim().length() > 7) {
            return duration.substring(0, duration.length() - 3);
        }
        return duration;
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count follows the latest filter result.
        return listItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the full source list itself, not a copy, which
                // brings back every row.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;
                } else {
                    // Case-insensitive substring over name, person number, designation and
                    // department. Null fields count as empty text.
                    String searchChr = constraint.toString().toLowerCase();
                    // A fresh list is built for each query, so filtering never changes the source.
                    // Example: "card" keeps a row whose department is "Cardiology".
                    List<AttendanceLog_Model> resultData = new ArrayList<>();
                    for (AttendanceLog_Model item : dataFilter) {
                        if (contains(item.getEmp_name(), searchChr) || contains(item.getPerson_no(), searchChr)
                                || contains(item.getDesignation(), searchChr) || contains(item.getDepartment(), searchChr)) {
                            resultData.add(item);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the main thread after performFiltering has run in the
                // background. The cast holds because both branches of performFiltering store a
                // list of the model. notifyDataSetChanged redraws every row because the whole list
                // is replaced.
                listItems = (List<AttendanceLog_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String searchChr) {
        // A null field never matches. The caller has already lower-cased the query, so only the
        // value is lowered here.
        return value != null && value.toLowerCase().contains(searchChr);
    }

    private class AttendanceLogViewHolder extends RecyclerView.ViewHolder {
        private TextView person_no, emp_name, designation, department, login_time, logout_time, late_duration, early_duration;
        private LinearLayout row_layout;

        public AttendanceLogViewHolder(@NonNull View itemView) {
            super(itemView);
            person_no = itemView.findViewById(R.id.person_no);
            emp_name = itemView.findViewById(R.id.emp_name);
            designation = itemView.findViewById(R.id.designation);
            department = itemView.findViewById(R.id.department);
            login_time = itemView.findViewById(R.id.login_time);
            logout_time = itemView.findViewById(R.id.logout_time);
            late_duration = itemView.findViewById(R.id.late_duration);
            early_duration = itemView.findViewById(R.id.early_duration);
            row_layout = itemView.findViewById(R.id.attendanceLog_row_layout);

            // The position is read at click time, so it follows the currently shown (possibly
            // filtered) list.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION is returned while the row is being removed or the data is changing,
                // and such taps are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    selectedAction.getSelectedItems(listItems.get(position));
                }
            });
        }
    }
}
