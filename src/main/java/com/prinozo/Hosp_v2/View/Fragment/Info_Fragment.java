/*
 * Shows branch information. It sets the toolbar title to "Info" and, when a network is available,
 * lets Branch_info_Task fill the inflated view. The toolbar back arrow pops the fragment back
 * stack.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Profile.Branch_info_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Info_Fragment extends Fragment implements ToolbarHandle {

    private View view;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.info_fragment, container, false);
        context = getActivity();


        ToolbarHelper.configureToolbarFragment(getActivity(), view,"Info",this);

        if (!Helpers.isNetworkAvailable(getActivity())) {
            Helpers.showOkayDialog(getActivity(), R.string.no_internet_connection);
        } else {

            // The task receives the root view and fills its fields itself.
            new Branch_info_Task(context, view);
        }

        return view;
    }

    @Override
    public void toolbarBackArrow() {
        // With an empty back stack the arrow does nothing.
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
        }
    }
}
