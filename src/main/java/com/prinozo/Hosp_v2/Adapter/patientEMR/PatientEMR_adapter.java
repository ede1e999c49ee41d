/*
 * Lists patient EMR objects in a RecyclerView using the same row layout as the home menu, each row
 * showing the object name and its capitalized first letter, and passes the tapped model to a
 * SelectedAction callback. onCreateViewHolder stores the parent's context, and onBindViewHolder
 * later uses it to look up the selection colors. A tap reports the model, then updates
 * selected_position and redraws the old and the new row.
 */
package com.prinozo.Hosp_v2.Adapter.patientEMR;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.PatientEMR.PatientEMR_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.List;

public class PatientEMR_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<PatientEMR_model> listItems;

    int selected_position = -1;
    private SelectedAction selectedItems;

    public PatientEMR_adapter(List<PatientEMR_model> listItems, SelectedAction selectedItems) {
        this.listItems = listItems;
        this.selectedItems = selectedItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_all_recycler_itmsview, parent, false);
        return new patientEmrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientEMR_model listItem = listItems.get(position);
        final patientEmrViewHolder viewHolder = (patientEmrViewHolder) holder;


        // First character upper-cased, e.g. "lab report" gives "L"; an empty object name makes
        // substring throw StringIndexOutOfBoundsException.
        viewHolder.mainMenuItemLetter.setText(listItem.getObject_name().substring(0, 1).toUpperCase());
        viewHolder.name.setText(listItem.getObject_name());

        // The selected row gets selectItemColor1 and every other row whiteColor, set on each bind
        // so recycled views drop a stale highlight. context is non-null here because RecyclerView
        // creates each holder through onCreateViewHolder before binding it.
        holder.itemView.setBackgroundColor(selected_position == position ? context.getResources().getColor(R.color.selectItemColor1) : context.getResources().getColor(R.color.whiteColor));
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    private class patientEmrViewHolder extends RecyclerView.ViewHolder {
        private TextView mainMenuItemLetter, name;
        private ImageView iconImge;

        public patientEmrViewHolder(View itemView) {
            super(itemView);

            mainMenuItemLetter = itemView.findViewById(R.id.mainMenuItemLetter);
            name = itemView.findViewById(R.id.more_textView);

            // icon imge
            iconImge = itemView.findViewById(R.id.mainMenuItemImage);


            itemView.setOnClickListener((view) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The callback runs before selected_position changes; the two notifyItemChanged
                // calls then rebind the row losing the highlight and the row gaining it.
                selectedItems.getSelectedItems(listItems.get(getAdapterPosition()));
                notifyItemChanged(selected_position);
                selected_position = getAdapterPosition();
                notifyItemChanged(selected_position);
            });
        }
    }
}
