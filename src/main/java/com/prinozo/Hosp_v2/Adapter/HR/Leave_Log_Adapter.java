/*
 * Shows employee rows (person number, full name, designation, department) in a RecyclerView and
 * narrows them with a text search. Two list references start as the same list: listItems is what
 * is displayed, counted and clicked, while dataFilter stays the full set that every search scans.
 * The Filter builds a new list off the main thread, and publishResults swaps it into listItems and
 * redraws all rows; an empty query puts the full list back. A tap hands the tapped model to the
 * SelectedAction callback.
 */
package com.prinozo.Hosp_v2.Adapter.HR;

import android.content.Context;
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

import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.ArrayList;
import java.util.List;

public class Leave_Log_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    /**
     * listItems is replaced by each filter result, while dataFilter keeps the list given to the
     * constructor. Both are held by reference, so changes the caller makes to that list show in
     * both until a filter result replaces listItems.
     */
    private List<EmployeeInfo_Model> listItems,dataFilter;
    private SelectedAction selectedItems;
    int previousExpandedPosition=-1,mExpandedPosition=-1;

    public Leave_Log_Adapter(List<EmployeeInfo_Model> listItems, SelectedAction selectedItems) {
        this.listItems = listItems;
        this.dataFilter = listItems;
        this.selectedItems = selectedItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is kept for onBindViewHolder, which needs it to load the row animation; a
        // holder is created before it is bound, so the field is set by then.
        context = parent.getContext();
        return new LeaveLogViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_leave_log,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the displayed list, which after a search is the filtered result and
        // not the full list.
        final EmployeeInfo_Model items = listItems.get(position);
        LeaveLogViewHolder employeeformHolder = (LeaveLogViewHolder) holder;
        employeeformHolder.id.setText(items.getPerson_no());
        // A null last name is replaced with a space in the model itself, so the label never shows
        // "null" and later searches see the space too; for first name "Asha" the label becomes
        // "Asha  ".
        if (items.getL_name()==null){
            items.setL_name(" ");
        }
        employeeformHolder.name.setText(items.getF_name()+" "+items.getL_name());
        employeeformHolder.desigantion.setText(items.getDesignation());
        employeeformHolder.department.setText(items.getDepartment());
        // A freshly loaded fade_scale_animation is attached to the row layout on every bind, so
        // recycled rows replay it as well.
        employeeformHolder.linearLayout.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation));
    }


    @Override
    public int getItemCount() {
        // The count follows the displayed list, so after a search it equals the number of matches.
        return listItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns dataFilter itself, restoring the complete list
                // rather than a copy of it.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;

                } else {
                    // Case-insensitive substring match. A row is kept if its full name,
                    // designation or person number contains the query; for example "nur" matches
                    // the designation "Nurse". A missing designation or person number matches nothing.
                    String searchChr = constraint.toString().toLowerCase();

                    List<EmployeeInfo_Model> resultData = new ArrayList<>();
                    for (EmployeeInfo_Model leaveModel : dataFilter) {
                        String name = leaveModel.getF_name()+" "+leaveModel.getL_name();
                        if (name.toLowerCase().contains(searchChr) | (leaveModel.getDesignation() != null && leaveModel.getDesignation().toLowerCase().contains(searchChr))
                                | (leaveModel.getPerson_no() != null && leaveModel.getPerson_no().toLowerCase().contains(searchChr)) ) {
                            resultData.add(leaveModel);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread after performFiltering; the cast holds because
                // values is always a list of EmployeeInfo_Model set above. notifyDataSetChanged
                // rebinds every row, since the old and new lists are not compared.
                listItems = (List<EmployeeInfo_Model>) results.values;
                notifyDataSetChanged();

            }
        };
    }

    private class LeaveLogViewHolder extends RecyclerView.ViewHolder {
        private TextView id,name,desigantion,department,test;
        private LinearLayout linearLayout;

        public LeaveLogViewHolder(@NonNull View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.leave_userID);
            name = itemView.findViewById(R.id.leave_name);
            desigantion = itemView.findViewById(R.id.leave_designation);
            department = itemView.findViewById(R.id.leave_department);
            linearLayout = itemView.findViewById(R.id.leaveLog_row_layout);

            // The position is read when the click happens, so it follows the currently displayed
            // (possibly filtered) list. A tap while the list is being replaced has no position yet
            // and does nothing.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectedItems.getSelectedItems(listItems.get(getAdapterPosition()));
                }
            });
        }
    }
}
