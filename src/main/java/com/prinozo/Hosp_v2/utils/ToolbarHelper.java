/*
 * Installs a layout's toolbar as the action bar, with a title and an up arrow whose clicks go to a
 * ToolbarHandle. It also tints a SearchView white for that toolbar. The activity and fragment
 * entry points both go through setUp when the host is an AppCompatActivity. A fragment in any
 * other kind of activity gets only a title and a navigation listener set on the bare toolbar.
 */
package com.prinozo.Hosp_v2.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;

public class ToolbarHelper {

    /**
     * Makes the layout's R.id.toolbar the action bar with the given title and an up arrow that
     * calls handle.toolbarBackArrow().
     */
    public static void configureToolbarActivity(AppCompatActivity activity, String title, ToolbarHandle handle) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // A layout without R.id.toolbar is tolerated, because setUp returns on null.
        setUp(activity, toolbar, title, handle);
    }

    /**
     * Same as configureToolbarActivity, for a toolbar inside a fragment's root view.
     */
    public static void configureToolbarFragment(FragmentActivity activity, View root, String title, ToolbarHandle handle) {
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        if (activity instanceof AppCompatActivity) {
            setUp((AppCompatActivity) activity, toolbar, title, handle);
        } else if (toolbar != null) {
            // Without an AppCompatActivity there is no support action bar, so the toolbar itself
            // takes the title and the click listener.
            toolbar.setTitle(title);
            toolbar.setNavigationOnClickListener(v -> handle.toolbarBackArrow());
        }
    }

    private static void setUp(AppCompatActivity activity, Toolbar toolbar, String title, ToolbarHandle handle) {
        if (toolbar == null) {
            return;
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // The up arrow shows only with home-as-up enabled. Its clicks reach the navigation
            // listener set below.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Set after setSupportActionBar, which installs its own navigation listener.
        toolbar.setNavigationOnClickListener(v -> {
            // A null handle leaves the arrow visible but makes its click do nothing.
            if (handle != null) {
                handle.toolbarBackArrow();
            }
        });
    }

    /**
     * Colours the search view's icons and text white so they show on the toolbar.
     */
    public static void searchIconColorChange(Context context, SearchView searchView) {
        if (searchView != null) {
            // Walks the SearchView's child views, so every text field and icon inside it is
            // coloured.
            tint(searchView);
        }
    }

    private static void tint(View view) {
        // TextViews get white text and light grey hints. ImageViews get a white SRC_IN filter that
        // keeps the icon's shape. Other leaf views are left as they are.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
            ((TextView) view).setHintTextColor(Color.LTGRAY);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recursion reaches views nested at any depth inside the search view.
            for (int i = 0; i < group.getChildCount(); i++) {
                tint(group.getChildAt(i));
            }
        }
    }
}
