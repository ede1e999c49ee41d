package com.prinozo.Hosp_v2.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prinozo.Hosp_v2.R;

public class FragmentChangeHelper {

    /**
     * Replaces the content of R.id.fragment_container and keeps the change on the back stack.
     * A null activity (fragment already detached) is ignored.
     */
    public static void changeFragment(FragmentActivity activity, Fragment fragment) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
