/*
 * Lists OPD appointments in a RecyclerView, one row per Appointment_model showing patient name,
 * time, visit type and mobile, with a call button that passes the row's mobile number to the
 * CallHandle given at construction. The adapter holds two references: list is what is drawn, and
 * filterList is the full list it was built with. The Filter from getFilter always searches
 * filterList and hands its matches back to list. getItemCount and onBindViewHolder read only list,
 * so they always reflect the latest search.
 */
package com.prinozo.Hosp_v2.Adapter.OPD;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.CallHandle;
import com.prinozo.Hosp_v2.Model.OPD.Appointment_model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class Appointment_Adapter extends RecyclerView.Adapter<Appointment_Adapter.OPDworklistViewHolder> implements Filterable {
    /**
     * Both start as the same reference. Only list is reassigned (in publishResults), so filterList
     * keeps the full set and clearing the search brings every appointment back.
     */
    private List<Appointment_model> list,filterList;
    private CallHandle callHandle;
    private Context context;

    public Appointment_Adapter(List<Appointment_model> list, CallHandle callHandle) {
        this.list = list;
        filterList = list;
        this.callHandle = callHandle;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter(){
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults filterResults=new FilterResults();
                // A null or empty query returns the full list itself, not a copy.
                if((constraint==null)||(constraint.length()==0)){
                    filterResults.count=filterList.size();
                    filterResults.values=filterList;
                }else{
                    String searchChr=constraint.toString().toLowerCase();
                    List<Appointment_model> resultData=new ArrayList<>();
                    for(Appointment_model apoModel: filterList){
                        // Each row is searched by patient name and mobile joined with a space,
                        // compared in lower case. For example, name Patient One with mobile
                        // 9000000001 gives "patient one 9000000001". The query "ONE 90" becomes
                        // "one 90" and matches, because the substring may run across the space.
                        String name = apoModel.getPatient_name()+" "+apoModel.getPtn_mobile();
                        if(name.toLowerCase().contains(searchChr)){
                            resultData.add(apoModel);
                        }
                    }
                    filterResults.count=resultData.size();
                    filterResults.values=resultData;

                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android runs publishResults on the UI thread, after performFiltering has run on
                // a worker thread. Replacing list and calling notifyDataSetChanged rebinds every
                // row from the new matches.
                list = (List<Appointment_model>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    @Override
    public OPDworklistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The context is kept from the parent so that rows are inflated with the RecyclerView's
        // own context.
        context = viewGroup.getContext();
        return new OPDworklistViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_opd_worklist_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(OPDworklistViewHolder opdworklistViewHolder, int i) {
        Appointment_model data = list.get(i);
        opdworklistViewHolder.jpatient_name.setText(String.valueOf(data.getPatient_name()));
        opdworklistViewHolder.jtime.setText(data.getApp_time());
        opdworklistViewHolder.jvisit.setText(data.getVisit_type());
        opdworklistViewHolder.jmobile.setText(data.getPtn_mobile().toString());
        // The listener is set again on every bind and captures this row's model. A recycled holder
        // therefore dials the number of the row it now shows.
        opdworklistViewHolder.jcallbtn.setOnClickListener((v)->{
            callHandle.onCalling(data.getPtn_mobile());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding only sets their values.
     */
    public class OPDworklistViewHolder extends RecyclerView.ViewHolder{
        private TextView jpatient_name,jtime,jvisit,jmobile;
        private ImageView jcallbtn;

        public OPDworklistViewHolder(View itemView) {
            super(itemView);
            jpatient_name = itemView.findViewById(R.id.patient_name);
            jtime = itemView.findViewById(R.id.time);
            jvisit = itemView.findViewById(R.id.visit);
            jmobile = itemView.findViewById(R.id.mobile);
            jcallbtn = itemView.findViewById(R.id.callBtn);

        }
    }
}
