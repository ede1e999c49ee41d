/*
 * Shows a dialog listing admission overview detail rows from the given list in a vertical
 * RecyclerView with dividers, plus a close control. The constructor keeps the activity and list,
 * prepares the window and calls dialogShow. dialogShow binds the views, attaches the adapter and
 * shows the dialog at once.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.IPD.Admission_OverviewDetails_adapter;
import com.prinozo.Hosp_v2.Model.IPD.Admission_OverviewDetails_model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class Dialog_AdmissionOverviewDetails {

    private Dialog dialog;
    private Activity activity;
    private RecyclerView recyclerView;
    private Admission_OverviewDetails_adapter adapter;
    private TextView jdetails_close;
    List<Admission_OverviewDetails_model> listData;

    public Dialog_AdmissionOverviewDetails(Activity activity, List<Admission_OverviewDetails_model> listData) {
        this.activity = activity;
        dialog = new Dialog(activity);
        this.listData = listData;
        dialog.setContentView(R.layout.custom_dialog_admission_overview_details_recyclerview);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Set before dialogShow, so the animation applies to the show there.
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationForDialog;

        dialogShow();
    }

    private void dialogShow() {
        recyclerView = dialog.findViewById(R.id.dialog_recyclerview1);
        jdetails_close = dialog.findViewById(R.id.details_close);
        // A layout manager is needed before the RecyclerView can lay out any rows. The activity
        // also supplies the divider's drawable.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new Admission_OverviewDetails_adapter(listData);
        recyclerView.setAdapter(adapter);
        dialog.show();
        // Apart from the back key, this tap is the only way set up here to close the dialog.
        jdetails_close.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
}
