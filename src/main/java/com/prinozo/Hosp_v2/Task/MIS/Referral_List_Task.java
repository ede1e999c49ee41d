/*
 * Loads the referral list from the MIS API as soon as the task is built and shows it in the given
 * RecyclerView. The constructor shows a busy dialog and starts the asynchronous call. The Retrofit
 * callback then attaches the adapter, switches the shared not-found label and writes the item
 * count, and the dialog is closed on success or failure.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.Referral_List_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.Referral_list_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Referral_List_Task {
    private Call<List<Referral_list_Model>>call;
    private List<Referral_list_Model>model;

    private Context context;
    private Activity activity;
    private RecyclerView recyclerView;
    private TextView countTextView;
    private TextView textView;
    private BusyDialog busyDialog;

    /**
     * Static, so every instance shares it and updateItemCount reads the adapter from the latest
     * successful response.
     */
    public static Referral_List_Adapter adapter;

    public Referral_List_Task( Activity activity, Context context, RecyclerView recyclerView, TextView countTextView) {
        this.context=context;
        this.activity=activity;
        this.recyclerView=recyclerView;
        // The not-found label comes from the activity's layout, not from a parameter, so that
        // layout must contain global_data_not_found_text or the later setVisibility calls throw a
        // NullPointerException.
        this.textView=this.activity.findViewById(R.id.global_data_not_found_text);
        this.countTextView=countTextView;

         busyDialog=new BusyDialog(context);
         busyDialog.show();

        getReferralListData();
    }

    private void  getReferralListData(){
        call= API_Constaint.CONNECT_API_INTERFACE_MIS.getReferralListData();
        call.enqueue(new Callback<List<Referral_list_Model>>() {
            @Override
            public void onResponse(Call<List<Referral_list_Model>> call, Response<List<Referral_list_Model>> response) {
                model=response.body();
                // Retrofit gives a null body for a non-2xx response, so such a response skips this
                // block and reaches the not-found check below.
                if (response.isSuccessful() && model!=null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                    adapter=new Referral_List_Adapter(model);
                    recyclerView.setAdapter( adapter);
                    textView.setVisibility(View.GONE);
                }

                // This is a separate check: an empty successful list still gets an adapter, but
                // the label is shown again.
                if (model==null || model.size()==0){
                    textView.setVisibility(View.VISIBLE);
                }

                updateItemCount();
                busyDialog.dismis();

            }

            @Override
            public void onFailure(Call<List<Referral_list_Model>> call, Throwable t) {
                busyDialog.dismis();
                System.out.println("Error ======Referral_List_Task======= "+t);
            }
        });
    }

    private void updateItemCount() {
        // If this response set no adapter, the count comes from one that an earlier instance
        // stored, or is 0 if none exists.
        int itemCount =adapter!=null ? adapter.getItemCount() : 0;
        countTextView.setText(String.valueOf(itemCount));
    }

}
