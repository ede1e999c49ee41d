/*
 * Fetches a list of MPO records from the MIS API as soon as it is constructed and shows a busy
 * dialog while the request runs. On a response with a body, it fills the given RecyclerView using
 * a vertical list with row dividers. It also serves as the SelectedAction the adapter calls when a
 * row is chosen, and it passes that row's value to EmgCallHandle.makeCall.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.MPO_list_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.MPO_list_Model;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.EmgCallHandle;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MPO_list_Task implements SelectedAction  {
    private Context context;
    private List<MPO_list_Model> model;
    private Call<List<MPO_list_Model>> call;
    private BusyDialog busyDialog;
    private RecyclerView recyclerView;
    /**
     * Static, so every instance shares it; each response with a body replaces it with the newest
     * adapter.
     */
    public static MPO_list_Adapter adapter;

    public MPO_list_Task(Context context,RecyclerView recyclerView){
        this.context = context;
        this.recyclerView = recyclerView;

        // Shown before the request starts so it covers the whole wait; both callbacks dismiss it.
        busyDialog = new BusyDialog(context);
        busyDialog.show();

        getMPO_ListData();
    }


    private void getMPO_ListData(){
        // A Retrofit Call can be enqueued only once, so each fetch builds a new one from the API
        // interface.
        call = API_Constaint.CONNECT_API_INTERFACE_MIS.getMPOListData();
        call.enqueue(new Callback<List<MPO_list_Model>>() {
            @Override
            public void onResponse(Call<List<MPO_list_Model>> call, Response<List<MPO_list_Model>> response) {
                // There is no isSuccessful check; Retrofit gives a null body for a non-2xx reply,
                // so an error status ends in the toast branch.
                model = response.body();

                if(model != null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.addItemDecoration(new DividerItemDecoration(context,DividerItemDecoration.VERTICAL));
                    // Passing this task as the SelectedAction routes row taps back to
                    // getSelectedItems below.
                    adapter = new MPO_list_Adapter(model,MPO_list_Task.this);
                    recyclerView.setAdapter(adapter);
                }else{
                    Toast.makeText(context, "Data to found!", Toast.LENGTH_SHORT).show();
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<MPO_list_Model>> call, Throwable t) {
                // On a network failure the list is left unset and the user sees no message; the
                // error only goes to standard output.
                busyDialog.dismis();
                System.out.println("Error=======MPO_list_Task===== "+t);
            }
        });
    }

    @Override
    public void getSelectedItems(Object model) {
        // The adapter hands back the number of the tapped row; any other type throws
        // ClassCastException.
        EmgCallHandle.makeCall(context,(String)model);
    }
}
