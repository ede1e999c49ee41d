/*
 * Lists beds, each with its bed text, admission text and admitting doctor, and lets a text query
 * narrow the list by bed text. The patient and doctor sections of a row are shown only when the
 * matching value is non-null, so a bed without an admission shows just its bed line. Filtering
 * uses two references to the same starting list: bedOverViewFilterList keeps the full list to
 * search, and bedOverViewList holds what is shown and counted. No click handling is set up.
 */
package com.prinozo.Hosp_v2.Adapter.IPD;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.IPD.BedOverview_model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class BedOverview_Adapter extends RecyclerView.Adapter<BedOverview_Adapter.ViewBedOverViewHolder> implements Filterable {
    private Context context;
    private List<BedOverview_model> bedOverViewList,bedOverViewFilterList;

    public BedOverview_Adapter(List<BedOverview_model> bList) {
        this.bedOverViewList = bList;
        this.bedOverViewFilterList = bList;
    }

    @NonNull
    @Override
    public ViewBedOverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewBedOverViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_bed_overview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBedOverViewHolder holder, final int position) {
        // The position indexes the displayed list, which after a search is the filtered result.
        final BedOverview_model bedModel = bedOverViewList.get(position);
        holder.jBedOverviewBedInfo.setText(bedModel.getBed_info());
        holder.jBedOverviewAdmissionInfo.setText(bedModel.getAdmission_info());
        holder.jBedOverviewAdmitDoctor.setText(bedModel.getAdmit_doctor());
        // Both visibility branches are set because holders are recycled: without the VISIBLE
        // branch, a row that once hid its patient section would stay hidden for an occupied bed.
        // Only null hides a section; an empty string still shows it.
        if (bedModel.getAdmission_info()==null){
            holder.ptnInfo_layout.setVisibility(View.GONE);
        }else {
            holder.ptnInfo_layout.setVisibility(View.VISIBLE);
        }
        if (bedModel.getAdmit_doctor() == null){
            holder.docInfo_layout.setVisibility(View.GONE);
        }else {
            holder.docInfo_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search this is the number of matching beds.
        return bedOverViewList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty query returns the full list itself, which undoes any earlier
                // search.
                if (constraint == null || constraint.length() == 0) {
                    filterResults.count = bedOverViewFilterList.size();
                    filterResults.values = bedOverViewFilterList;

                } else {
                    String searchChr = constraint.toString().toLowerCase();

                    List<BedOverview_model> resultData = new ArrayList<>();
                    for (BedOverview_model filterBed : bedOverViewFilterList) {
                        // Matching is a case-insensitive substring test on the bed info alone, so
                        // "w-2" matches "Ward W-201". A null bed info throws NullPointerException.
                        String bedinfo = filterBed.getBed_info().toLowerCase();
                        if (bedinfo.contains(searchChr)) {
                            resultData.add(filterBed);
                        }
                    }
                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after performFiltering; the cast holds because values is
                // always a list of BedOverview_model set above. All rows are rebound.
                bedOverViewList = (List<BedOverview_model>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewBedOverViewHolder extends RecyclerView.ViewHolder {
        private TextView jBedOverviewBedInfo,jBedOverviewAdmissionInfo,jBedOverviewAdmitDoctor;
        private ConstraintLayout jBedOverviewLayout;
        private LinearLayout ptnInfo_layout,docInfo_layout;

        public ViewBedOverViewHolder(@NonNull View itemView) {
            super(itemView);
            jBedOverviewBedInfo = itemView.findViewById(R.id.bedOverviewBedInfo);
            jBedOverviewAdmissionInfo = itemView.findViewById(R.id.bedOverviewAdmissionInfo);
            jBedOverviewAdmitDoctor = itemView.findViewById(R.id.bedOverviewAdmitDoctor);
            jBedOverviewLayout = itemView.findViewById(R.id.bedOverviewLayout);
            ptnInfo_layout = itemView.findViewById(R.id.ptnInfo);
            docInfo_layout = itemView.findViewById(R.id.docInfo);
        }
    }
}
