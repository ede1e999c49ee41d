/*
 * Shows OPD worklist entries as RecyclerView rows with appointment time, visit type and patient
 * mobile, and narrows the rows with a text query. The constructor puts the same list in both
 * fields. filterList is never reassigned, so it stays the full source that every query searches.
 * The Filter's publishResults replaces `list` with the matching subset, and onBindViewHolder and
 * getItemCount read from that. Tapping a row's call button passes that row's mobile number to the
 * CallHandle.
 */
package com.prinozo.Hosp_v2.Adapter.Doctors_module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CallHandle;
import com.prinozo.Hosp_v2.Model.Doctors_Module.OPD_worklist_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class OPD_worklist_Adapter extends RecyclerView.Adapter<OPD_worklist_Adapter.OPDworklistViewHolder> implements Filterable {
    /**
     * `list` holds the rows now drawn. `filterList` keeps the constructor's list, so going from a
     * longer query back to a shorter one searches all entries again, not just the last result.
     */
    private List<OPD_worklist_Model> list,filterList;
    private Context context;
    private CallHandle callHandle;

    public OPD_worklist_Adapter(List<OPD_worklist_Model> list,CallHandle callHandle) {
        this.list = list;
        this.filterList = list;
        this.callHandle = callHandle;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                // A null or empty query publishes the whole source list, which brings every row
                // back.
                if (charSequence == null || charSequence.length()==0){
                    results.count = filterList.size();
                    results.values = filterList;
                }else{
                    String searchChr = charSequence.toString().toLowerCase();
                    List<OPD_worklist_Model> resultData = new ArrayList<>();
                    for (OPD_worklist_Model opd_worklist_model : filterList){
                        // The match text is middle name, a space, then mobile. For example, "Ravi"
                        // and 9812 give "ravi 9812" after lowercasing, so "vi 98" matches. A null
                        // middle name becomes the text "null" through string concatenation.
                        String s = opd_worklist_model.getMiddle_name()+" "+ opd_worklist_model.getPtn_mobile();
                        if (s.toLowerCase().contains(searchChr)){
                            resultData.add(opd_worklist_model);
                        }
                    }
                    results.count = resultData.size();
                    results.values = resultData;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result list becomes the bound list, and a full refresh redraws every row
                // against it.
                list = (List<OPD_worklist_Model>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @NonNull
    @Override
    public OPDworklistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OPDworklistViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_opd_worklist_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OPDworklistViewHolder holder, int position) {
        OPD_worklist_Model opd_worklist_model = list.get(position);

        // The name block is hidden on every bind, so jpatient_name is never filled in.
        holder.jname_layout.setVisibility(View.GONE);
        holder.jtime.setText(opd_worklist_model.getApp_time());
        holder.jvisit.setText(opd_worklist_model.getVisit_type());
        holder.jmobile.setText(opd_worklist_model.getPtn_mobile().toString());

        // The lambda captures this bind's model, so rebinding a recycled holder also swaps the
        // number it dials.
        holder.jcallbtn.setOnClickListener(e->{
            callHandle.onCalling(opd_worklist_model.getPtn_mobile());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OPDworklistViewHolder extends RecyclerView.ViewHolder{
        private TextView jpatient_name,jtime,jvisit,jmobile;
        private ImageView jcallbtn;
        private LinearLayout jname_layout;

        public OPDworklistViewHolder(@NonNull View itemView) {
            super(itemView);
            jname_layout = itemView.findViewById(R.id.name_layout);
            jpatient_name = itemView.findViewById(R.id.patient_name);
            jtime = itemView.findViewById(R.id.time);
            jvisit = itemView.findViewById(R.id.visit);
            jmobile = itemView.findViewById(R.id.mobile);
            jcallbtn = itemView.findViewById(R.id.callBtn);
        }
    }
}
