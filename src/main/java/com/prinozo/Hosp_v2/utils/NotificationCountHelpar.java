/*
 * Adds and removes a small count badge on a bottom navigation item. It inflates a badge layout and
 * attaches it as an extra child of the item's view.
 */
package com.prinozo.Hosp_v2.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinozo.Hosp_v2.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NotificationCountHelpar {

    /**
     * Any failure, such as an item id with no matching view, is caught and logged, so no badge
     * appears and the caller sees no error. Each call adds one more badge.
     */
    public static  void showBadgeNotification(Context context,BottomNavigationView bottomNavigationView,int itemId,String value) {


        try {
            BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
            // The navigation view is passed only for layout parameters. With attachToRoot false,
            // attaching is left to addView below.
            View badge = LayoutInflater.from(context)
                    .inflate(R.layout.notification_count, bottomNavigationView, false);
            TextView textView = badge.findViewById(R.id.badge_text_view);
            textView.setText(value);
            Log.d("ConuntValue", "=====>>" + value);
            itemView.addView(badge);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Notifications", "==Error===>>" + e.getMessage());
        }
    }

    // removes the badge view added by showBadgeNotification
    public static void removeBadge( BottomNavigationView bottomNavigationView, int itemId) {

        BottomNavigationItemView itemView = bottomNavigationView.findViewById(itemId);
        // Removes index 1 only when the item has exactly two children. With one or three children,
        // nothing is removed.
        if (itemView.getChildCount() == 2) {
            Log.d("conuntID", "=====>>" + itemView.getChildCount());
            itemView.removeViewAt(1);
        }
    }
}
