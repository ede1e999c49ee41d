/*
 * Lists notifications in a RecyclerView, showing each one's name with an icon chosen from its
 * op_id, and passes the tapped model to a SelectedAction callback. onCreateViewHolder saves the
 * parent's context and inflates custom_notification. The holder attaches the tap handler to the
 * notification_layout view inside the row, not to the row itself. A tap reports the model, then
 * moves selected_position and redraws the previous and new rows. onBindViewHolder gives the
 * selected row one background color and every other row another.
 */
package com.prinozo.Hosp_v2.Adapter.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.notification.NotificationItems_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;

import java.util.List;

public class NotificationItems_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NotificationItems_model> listItems;

    /**
     * Position of the highlighted row; -1 means none, so the first binds paint every row in the
     * unselected color.
     */
    int selected_position = -1;
    private SelectedAction clickListener;

    public NotificationItems_Adapter(List<NotificationItems_model> listItems, SelectedAction clickListener) {
        this.listItems = listItems;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_notification, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationItems_model listData = listItems.get(position);
        final NoticeViewHolder viewHolder = (NoticeViewHolder) holder;

        viewHolder.notice_name.setText(listData.getNotification_name());


        // The color is set on every bind so a recycled view loses a highlight that belonged to
        // another position.
        holder.itemView.setBackgroundColor(Color.parseColor(selected_position == position ? "#CBE7F6" : "#FFFCFC"));

        // op_id is a string parsed to an int, and a non-numeric value throws
        // NumberFormatException. 1 to 4 map to the profile, change-password, password-expiry and
        // bill-cancel icons. Any other value clears the image a recycled view may still hold.
        if (Integer.parseInt(listData.getOp_id()) == 1) {
            viewHolder.imageView.setImageResource(R.drawable.ic_profile);
        } else if (Integer.parseInt(listData.getOp_id()) == 2) {
            viewHolder.imageView.setImageResource(R.drawable.ic_changepass);
        } else if (Integer.parseInt(listData.getOp_id()) == 3) {
            viewHolder.imageView.setImageResource(R.drawable.ic_passexpire);
        } else if (Integer.parseInt(listData.getOp_id()) == 4) {
            viewHolder.imageView.setImageResource(R.drawable.ic_bill_cancel);
        } else {
            viewHolder.imageView.setImageDrawable(null);
        }



    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    private class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView notice_name;
        private ImageView imageView;
        private LinearLayout jNotificationLayout;


        public NoticeViewHolder(View itemView) {
            super(itemView);
            notice_name = itemView.findViewById(R.id.notification_name);
            imageView = itemView.findViewById(R.id.notification_image);

            jNotificationLayout = itemView.findViewById(R.id.notification_layout);



            jNotificationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on a holder with no current adapter position are ignored, so listItems
                    // is never read at -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // The callback runs before the highlight moves, so it sees the model while
                    // selected_position still points at the previous row.
                    clickListener.getSelectedItems(listItems.get(getAdapterPosition()));

                    // Redrawing the old position first clears its color, then the new one is drawn
                    // highlighted; e.g. tapping row 3 while row 1 is selected rebinds rows 1 and
                    // 3.
                    notifyItemChanged(selected_position);
                    selected_position = getAdapterPosition();
                    notifyItemChanged(selected_position);
                }
            });


        }
    }
}
