/*
 * Shows one row per dashboard entry in a RecyclerView, each row holding a section name and a total
 * amount. onCreateViewHolder inflates custom_dashboard and keeps the parent's context.
 * onBindViewHolder fills the two text views from the model at that position. Rows here take no
 * taps and show no selection.
 */
package com.prinozo.Hosp_v2.Adapter.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.dashboard.Dashboard_model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class DashBoard_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Dashboard_model> listItems;
    private List<Dashboard_model> dataFilter;

    int selected_position = -1;

    public DashBoard_adapter(List<Dashboard_model> listItems) {
        this.listItems = listItems;
        this.dataFilter = listItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_dashboard, parent, false);
        return new DashBoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the list given to the constructor, so row count and content follow that list; a
        // change to it shows only after the owner makes a notify call.
        Dashboard_model listData = listItems.get(position);
        final DashBoardViewHolder viewHolder = (DashBoardViewHolder) holder;

        viewHolder.sectionText.setText(listData.getSection_name());
        viewHolder.totalText.setText(listData.getTotal_amount());



    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    private class DashBoardViewHolder extends RecyclerView.ViewHolder {
        private TextView sectionText,totalText;

        public DashBoardViewHolder(View itemView) {
            super(itemView);
            // The section name goes into the view with id serviceText, so the layout must provide
            // both serviceText and totalText.
            sectionText = itemView.findViewById(R.id.serviceText);
            totalText = itemView.findViewById(R.id.totalText);

        }
    }
}
