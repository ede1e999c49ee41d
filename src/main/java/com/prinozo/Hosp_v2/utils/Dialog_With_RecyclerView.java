/*
 * Shows a dialog listing day-wise service count detail rows in a vertical RecyclerView with
 * dividers. The constructor sets the content view and window size, then dialogShow binds the list
 * to a DayWise_ServiceCountDetails_Adapter and shows the dialog immediately.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.LIS.DayWise_ServiceCountDetails_Adapter;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_Details_model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class Dialog_With_RecyclerView {
    private Dialog dialog;
    private Context context;
    private RecyclerView recyclerView;
    private DayWise_ServiceCountDetails_Adapter adapter;
    List<DayWise_ServiceCount_Details_model> listData;

    public Dialog_With_RecyclerView(Context context, List<DayWise_ServiceCount_Details_model> listData) {
        this.context = context;
        this.listData = listData;
        dialog = new Dialog(context);
        // Must come before dialogShow, whose findViewById searches this layout.
        dialog.setContentView(R.layout.custom_dialog_with_recyclerview);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationForDialog;

        dialogShow();
    }

    /**
     * No close control is wired here, so closing relies on Dialog's default cancel behaviour, such
     * as the back key.
     */
    private void dialogShow() {
        recyclerView = dialog.findViewById(R.id.dialog_recyclerview);
        // The layout manager must be set before any rows can be laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new DayWise_ServiceCountDetails_Adapter(listData);
        recyclerView.setAdapter(adapter);
        dialog.show();
    }
}
