/*
 * Inflates the notification layout, then hands its RecyclerView and this fragment to
 * NotificationItems_Task, which loads and fills the list. Without a network it shows the
 * no-internet dialog, and the list stays empty. The load starts again each time the view is
 * created.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.notification.NotificationItems_Task;
import com.prinozo.Hosp_v2.utils.Helpers;

/**
 * Notifications tab: lists the user's notifications; a tap opens the matching screen.
 */
public class Notification_Fragment extends Fragment {

    private View view;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.notification_fragment, container, false);
        recyclerView = view.findViewById(R.id.notification_recyclerview);

        if (!Helpers.isNetworkAvailable(getActivity())) {
            Helpers.showOkayDialog(getActivity(), R.string.no_internet_connection);
        } else {
            // The task is created only for its side effect; no reference to it is kept.
            new NotificationItems_Task(getActivity(), recyclerView, this);
        }

        return view;
    }
}
