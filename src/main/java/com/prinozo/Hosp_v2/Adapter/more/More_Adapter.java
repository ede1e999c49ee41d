/*
 * Shows a fixed menu built from two parallel arrays, a label and a drawable resource per row, and
 * passes the tapped row's index to the SelectedItems callback. The tap handler in the view holder
 * records selected_position and redraws the old and the new row. onBindViewHolder paints the
 * selected row with one background color and all others with another.
 */
package com.prinozo.Hosp_v2.Adapter.more;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.R;

public class More_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String[] listItems;
    private int[] imageItems;

    private int selected_position = -1;

    public interface SelectedItems {
        void getSelectedItems(int position);
    }

    private SelectedItems selectedItems;

    /**
     * listItems and imageItems are matched by index and the row count comes from listItems alone,
     * so imageItems must be at least as long or binding throws ArrayIndexOutOfBoundsException.
     */
    public More_Adapter(String[] listItems, int[] imageItems, SelectedItems selectedItems) {
        this.listItems = listItems;
        this.imageItems = imageItems;
        this.selectedItems = selectedItems;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_itemsview, parent, false);
        return new moreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final moreViewHolder viewHolder = (moreViewHolder) holder;

        viewHolder.name.setText(listItems[position]);
        viewHolder.imageView.setImageResource(imageItems[position]);


        // Setting the color on every bind, not only for the selected row, clears the highlight
        // from a recycled view.
        holder.itemView.setBackgroundColor(Color.parseColor(selected_position == position ? "#CBE7F6" : "#FFFCFC"));

    }

    @Override
    public int getItemCount() {
        return listItems.length;
    }


    private class moreViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private LinearLayout linearLayout;
        private TextView name;


        public moreViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.more_textView);
            imageView = itemView.findViewById(R.id.mainMenuItemImage);

            itemView.setOnClickListener((v) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The callback gets only the index, so the caller must map it back to its own
                // arrays.
                selectedItems.getSelectedItems(getAdapterPosition());
                notifyItemChanged(selected_position);
                selected_position = getAdapterPosition();
                notifyItemChanged(selected_position);

            });


        }
    }
}
