/*
 * Home screen. It shows the saved username and station, and when a network is available it asks
 * HomeMenuItems_Task to fill the menu list. The power button asks for confirmation and then ends
 * the session through AlertDialogHelper, which returns to the login screen.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.home.HomeMenuAdapter;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.home.HomeMenuItems_Task;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.sql.Connection;

public class Home_Fragment extends Fragment {

    private static final String TAG = "Home_Fragment";

    private RecyclerView recyclerView;
    private View v;
    private HomeMenuAdapter adapter;
    private Connection connection;
    private String user_ID;
    private ImageView powerBtn;
    private PreferanceManager preferanceManager;
    private TextView textViewUsername, textViewBranch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.home_fragment, container, false);


        recyclerView = v.findViewById(R.id.home_recyclerview);

        preferanceManager = new PreferanceManager(getActivity());

        powerBtn = v.findViewById(R.id.powerBtn);
        textViewUsername = v.findViewById(R.id.usernameText);
        textViewBranch = v.findViewById(R.id.stationText);

        // These come from preferences saved earlier, so they show whatever was stored there, or
        // nothing if a key is absent.
        textViewUsername.setText(preferanceManager.getString("username"));
        textViewBranch.setText(preferanceManager.getString("station"));

        preferanceManager = new PreferanceManager(getActivity());

        if (!Helpers.isNetworkAvailable(getActivity())) {
            Helpers.showOkayDialog( getActivity(), R.string.no_internet_connection);
        } else {
            // The task receives the root view, the activity, the list and this fragment.
            new HomeMenuItems_Task(v,getActivity(), recyclerView,this);
        }



        powerBtn.setOnClickListener(
                view -> {
                    // The dialog result arrives in the lambda below. Only the positive button
                    // acts.
                    AlertDialogHelper.showAlert(getActivity(), "Do you want to exit?",
                            ( dialog, which) -> {

                                if(DialogInterface.BUTTON_POSITIVE == which) {

                                    // The login activity's class is passed so the helper can open
                                    // that screen after ending the session.
                                    AlertDialogHelper.logoutSession(getActivity(), Login_Activity.class);
                                }
                            });

                }
        );

        return v;
    }

}
