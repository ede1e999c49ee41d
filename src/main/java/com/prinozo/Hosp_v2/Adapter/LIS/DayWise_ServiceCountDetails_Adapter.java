/*
 * Shows one row per service-count entry in a RecyclerView, each row giving a service name and its
 * total count from DayWise_ServiceCount_Details_model. Rows are inflated from
 * custom_daywise_servicecount_details. The view holder looks up both text views once, and
 * onBindViewHolder copies the model's two fields into them by list position; there is no selection
 * or click handling.
 */
package com.prinozo.Hosp_v2.Adapter.LIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_Details_model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class DayWise_ServiceCountDetails_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder, since the constructor receives only the
     * list.
     */
    private Context context;
    private List<DayWise_ServiceCount_Details_model> listItems;

    /**
     * The list is kept by reference, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    public DayWise_ServiceCountDetails_Adapter(List<DayWise_ServiceCount_Details_model> listItems ) {
        this.listItems = listItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        context = parent.getContext();
        return new DayWiseServiceDetrailsViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daywise_servicecount_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayWise_ServiceCount_Details_model currentItem = listItems.get(position);
        DayWiseServiceDetrailsViewHolder lisViewHolder = (DayWiseServiceDetrailsViewHolder) holder;
        lisViewHolder.jLisDayServiceName.setText(currentItem.getService_name());
        lisViewHolder.jLisDayServiceCount.setText(currentItem.getTotal_cnt());

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    private class DayWiseServiceDetrailsViewHolder extends RecyclerView.ViewHolder{
        private TextView jLisDayServiceName,jLisDayServiceCount;
        /**
         * Finds the two text views once per inflated row, so a recycled row only needs new text
         * when it is bound.
         */
        public DayWiseServiceDetrailsViewHolder(View itemView) {
            super(itemView);
            jLisDayServiceName=itemView.findViewById(R.id.lisDayServiceName);
            jLisDayServiceCount=itemView.findViewById(R.id.lisDayServiceCount);

        }
    }
}
