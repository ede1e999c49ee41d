/*
 * Shows a six-row settings menu in a list and sends each tapped row to a screen, a fragment or
 * sign-out. onCreateView builds the list and passes this fragment to the adapter as its callback.
 * Taps therefore come back through getSelectedItems with the row index, and that index alone picks
 * the action.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.more.More_Adapter;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.View.Map.My_Location_Activity;
import com.prinozo.Hosp_v2.View.Profile.Profile_Activity;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.FragmentChangeHelper;

public class More_Fragment extends Fragment implements More_Adapter.SelectedItems {


    private RecyclerView recyclerView;
    private More_Adapter adapter;
    private View v;
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        v = inflater.inflate(R.layout.more_fragment, container, false);

        recyclerView = v.findViewById(R.id.more_recyclerview);
        // Kept in a field because the sign-out dialog callback needs a Context later, after this
        // method has returned.
        context = getActivity();

        // The titles and the icon array passed to the adapter pair up by index, so both must keep
        // the same length and order. getSelectedItems depends on these positions: 0 profile, 2
        // location, 3 information, 4 change password, 5 sign out.
        String[] moreTitle = {"My Profile", "Remote Attendance","My Location", "Information", "Change Password", "Sign Out",};

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));

        adapter = new More_Adapter(moreTitle, new int[]{R.drawable.ic_profile,R.drawable.ic_remote,R.drawable.ic_home_location, R.drawable.ic_info, R.drawable.ic_changepass, R.drawable.ic_logout}, this);

        recyclerView.setAdapter(adapter);

        return v;
    }


    @Override
    public void getSelectedItems(int position) {
        if (position == 0) {
            startActivity(new Intent(getActivity(), Profile_Activity.class));
        }

        if (position == 2) {
            startActivity(new Intent(getActivity(), My_Location_Activity.class));
        }

        if (position==3){
            FragmentChangeHelper.changeFragment(getActivity(), new Info_Fragment());
        }

        if (position == 4) {
            FragmentChangeHelper.changeFragment(getActivity(),new ChangePassword_Fragment());
        }

        if (position == 5) {

            // The session is logged out only when the user presses the dialog's positive button;
            // any other button leaves it as it is.
            AlertDialogHelper.showAlert(context, "Do you want to exit app?", (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    AlertDialogHelper.logoutSession(context, Login_Activity.class);
                }
            });

        }
    }
}
