/*
 * Lists home menu items in a RecyclerView, each row showing the item's name and its first letter
 * as a capital badge, and reports a tapped item to the SelectedItemListner given at construction.
 * onCreateViewHolder stores the parent's context before it builds the holder, because the holder's
 * constructor loads a fade-and-scale animation from that context. A tap first hands the model to
 * the listener, then moves selected_position and redraws both the old and the new row.
 * onBindViewHolder hides the image_icon view only on the selected row.
 */
package com.prinozo.Hosp_v2.Adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.home.HomeItemMenu_model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeItemMenu_model> listItems;

    /**
     * Adapter position of the last tapped row; -1 means no row is selected yet, so every row shows
     * its icon.
     */
    private int selected_position = -1;

    public interface SelectedItemListner {
        void getSelectedItems(HomeItemMenu_model model);
    }

    private SelectedItemListner selectedItemListner;

    public HomeMenuAdapter(List<HomeItemMenu_model> listItems, SelectedItemListner selectedItemListner) {
        this.listItems = listItems;
        this.selectedItemListner = selectedItemListner;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_all_recycler_itmsview, parent, false);
        return new menuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        HomeItemMenu_model listDate = listItems.get(position);
        final menuViewHolder viewHolder = (menuViewHolder) holder;


        // Takes the first character of the menu name and upper-cases it, e.g. "pharmacy" gives
        // "P"; an empty name makes substring throw StringIndexOutOfBoundsException.
        viewHolder.mainMenuItemLetter.setText(listDate.getMenu_name().substring(0, 1).toUpperCase());
        viewHolder.name.setText(listDate.getMenu_name());

        Animation fromRight = AnimationUtils.loadAnimation(context, R.anim.blink);

        // Both branches set visibility so a recycled view does not keep the icon state of the row
        // it showed before.
        if (selected_position == position) {
            viewHolder.image_icon.setVisibility(View.GONE);
        } else {
            viewHolder.image_icon.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    private class menuViewHolder extends RecyclerView.ViewHolder {
        private ImageView itemImageView;
        private LinearLayout linearLayout;
        private TextView name, mainMenuItemLetter, image_icon;


        public menuViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.more_textView);
            mainMenuItemLetter = itemView.findViewById(R.id.mainMenuItemLetter);

            image_icon = itemView.findViewById(R.id.all_details_icon);

            // animation
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_scale_animation);
            itemView.setAnimation(animation);
            // The position check drops taps on a holder that has no current adapter position, so
            // listItems is never read at -1.
            itemView.setOnClickListener((v) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                selectedItemListner.getSelectedItems(listItems.get(getAdapterPosition()));
                notifyItemChanged(selected_position);
                selected_position = getAdapterPosition();
                notifyItemChanged(selected_position);

            });


        }
    }
}
