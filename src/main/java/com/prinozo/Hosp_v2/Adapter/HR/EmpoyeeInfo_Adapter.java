/*
 * Lists employees in a RecyclerView with person number, name, department, designation, phone and
 * email, and lets a search query narrow the rows. As in the other filterable adapters, both list
 * fields start as the constructor's list. The Filter searches employeeFilterList and publishes its
 * result into employeeList, and binding, counting and row clicks all read from employeeList. A
 * click on a row passes that employee's model to the SelectedAction.
 */
package com.prinozo.Hosp_v2.Adapter.HR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.ArrayList;
import java.util.List;

public class EmpoyeeInfo_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * employeeList is what rows are drawn from and clicks index into. employeeFilterList keeps the
     * full list for searching.
     */
    private List<EmployeeInfo_Model> employeeList,employeeFilterList;
    private Context context;
    private SelectedAction selectedAction;

    public EmpoyeeInfo_Adapter(List<EmployeeInfo_Model> employeeModel,SelectedAction action) {
        this.employeeList = employeeModel;
        this.employeeFilterList = employeeModel;
        this.selectedAction = action;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // The context is stored because onBindViewHolder needs it to load the row animation.
        context = parent.getContext();
        return new EmployeeViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_employee_info,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        final EmployeeInfo_Model data = employeeList.get(position);
        final EmployeeViewHolder holder = (EmployeeViewHolder) viewHolder;
        // These defaults are written back into the model, so they last in the shared list and
        // change later searches. Once a row with a null person number has been bound, its search
        // text holds "N/A", so the query "n/a" finds it. Before that, the text holds "null".
        if (data.getL_name() == null){
            data.setL_name(" ");
        }
        if (data.getPerson_no()==null){
            data.setPerson_no("N/A");
        }
        holder.jPerson_no_text.setText(data.getPerson_no());
        // With a last name defaulted to a single space, "Asha" shows as "Asha" followed by two
        // spaces.
        holder.jEmp_name.setText(data.getF_name()+" "+data.getL_name());
        holder.emp_dept_name.setText(data.getDepartment());
        holder.jEmp_info_desig_name.setText(data.getDesignation());
        holder.emp_mobile_number.setText(data.getPhone());
        holder.emp_email_id.setText(data.getEmail());
        // A new fade-scale animation is loaded and attached to the row layout on each bind.
        holder.j_emp_info_row_layout.setAnimation(AnimationUtils.loadAnimation(context,R.anim.fade_scale_animation));

        // If both email and phone are null, the whole contact block is hidden. If only email is
        // null, just the email part is hidden (the block shown again, as a recycled row may have
        // hidden it). Otherwise both parts are made visible.
        if (data.getEmail()== null && data.getPhone() == null){
            holder.jphone_email_layout.setVisibility(View.GONE);
        }else if (data.getEmail() == null){
            holder.jphone_email_layout.setVisibility(View.VISIBLE);
            holder.j_imp_email_layout.setVisibility(View.GONE);
        }else{
            holder.j_imp_email_layout.setVisibility(View.VISIBLE);
            holder.jphone_email_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return employeeList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query restores the full employee list.
                if (charSequence == null || charSequence.length()==0){
                    results.count = employeeFilterList.size();
                    results.values = employeeFilterList;
                }else{
                    String searchChr = charSequence.toString().toLowerCase();
                    List<EmployeeInfo_Model> resultData = new ArrayList<>();
                    for (EmployeeInfo_Model employeeInfo_model : employeeFilterList){
                        // Six fields are joined with spaces, and each is lowercased before
                        // matching. Department "Nursing" and designation "Staff Nurse" end as "...
                        // nursing staff nurse", so "g st" matches across the field boundary.
                        String s = employeeInfo_model.getF_name()+" "+employeeInfo_model.getL_name()+" "+
                                employeeInfo_model.getPerson_no()+" "+employeeInfo_model.getPhone()+" "+
                                employeeInfo_model.getDepartment()+" "+employeeInfo_model.getDesignation();
                        if (s.toLowerCase().contains(searchChr)){
                            resultData.add(employeeInfo_model);
                        }
                    }
                    results.count = resultData.size();
                    results.values = resultData;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The matches become the bound list. Click positions then index this filtered
                // list, not the full one.
                employeeList = (List<EmployeeInfo_Model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private class EmployeeViewHolder extends RecyclerView.ViewHolder {
        private TextView jPerson_no_text,jEmp_name,jEmp_info_desig_name,emp_dept_name,emp_mobile_number,emp_email_id;
        private ImageView detailsbtn;
        private LinearLayout jCallDialerLayout,j_emp_info_row_layout,jphone_email_layout,j_imp_email_layout;

        public EmployeeViewHolder(@NonNull View itemView) {
            super(itemView);
            jPerson_no_text = itemView.findViewById(R.id.emp_id);
            jEmp_name = itemView.findViewById(R.id.emp_name);
            jEmp_info_desig_name = itemView.findViewById(R.id.emp_designation);
            emp_dept_name = itemView.findViewById(R.id.emp_dept);
            emp_mobile_number = itemView.findViewById(R.id.emp_mobile);
            emp_email_id = itemView.findViewById(R.id.emp_email);
            jCallDialerLayout = itemView.findViewById(R.id.callDialerLayout);
            j_emp_info_row_layout = itemView.findViewById(R.id.emp_info_row_layout);
            j_imp_email_layout = itemView.findViewById(R.id.imp_email_layout);
            jphone_email_layout = itemView.findViewById(R.id.phone_email_layout);
            detailsbtn = itemView.findViewById(R.id.detailsBtn);

            // getAdapterPosition() indexes employeeList, so a click reports the employee as placed
            // in the currently filtered view. A tap while the list is being replaced has no
            // position yet and does nothing.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    selectedAction.getSelectedItems(employeeList.get(getAdapterPosition()));
                }
            });

        }
    }
}
