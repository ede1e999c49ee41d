/*
 * Lists dates as a single-selection RecyclerView, where each row shows one
 * DayWise_ServiceCount_model's to-date. Tapping a row hands that model to the SelectedAction given
 * at construction and highlights the row. selected_position is the state shared by the click
 * listener and onBindViewHolder: the listener changes it and asks for the old and new rows to be
 * redrawn. Binding then paints the matching row with selectItemColor1 and every other row white.
 */
package com.prinozo.Hosp_v2.Adapter.LIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.List;

public class DayWise_ServiceCount_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DayWise_ServiceCount_model> listItems;
    private SelectedAction selectedDate;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is coloured until the first
     * tap.
     */
    int selected_position = -1;


    public DayWise_ServiceCount_Adapter(List<DayWise_ServiceCount_model> listItems, SelectedAction lisDayServiceListner ) {
        this.listItems = listItems;
        selectedDate=lisDayServiceListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Stored for the colour lookups in onBindViewHolder; a holder is always created before it
        // is bound, so this is set by then.
        context = parent.getContext();
        return new DayWiseServiceViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_all_recycler_itmsview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DayWise_ServiceCount_model currentItem = listItems.get(position);
        DayWiseServiceViewHolder regviewHolder = (DayWiseServiceViewHolder) holder;
        regviewHolder.jLisDayServiceDate.setText(currentItem.getTodate());

        // Both branches set a colour because recycled row views keep the background left by
        // whichever row used them before.
        holder.itemView.setBackgroundColor(selected_position == position ?
                context.getResources().getColor(R.color.selectItemColor1) :
                context.getResources().getColor(R.color.whiteColor) );

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    private class DayWiseServiceViewHolder extends RecyclerView.ViewHolder{
        private TextView jLisDayServiceDate;

        public DayWiseServiceViewHolder(View itemView) {
            super(itemView);
            jLisDayServiceDate=itemView.findViewById(R.id.more_textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION comes back while the holder is not tied to a list position, and
                    // indexing the list with it would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    selectedDate.getSelectedItems(listItems.get(getAdapterPosition()));

                    // Updating old as well as new positions
                    /* Code for changing listitem color on click  */
                    notifyItemChanged(selected_position);
                    // Replaced only after the old index has been redrawn, so the previously
                    // highlighted row rebinds white and the tapped one rebinds highlighted; a
                    // repeat tap on the same row just redraws that row twice.
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                }
            });


        }
    }
}
