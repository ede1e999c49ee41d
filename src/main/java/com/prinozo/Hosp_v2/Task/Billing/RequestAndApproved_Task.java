/*
 * Loads one page of billing requests for a given status into a shared list, and lets its adapter's
 * approve and reject actions send decisions. The caller passes the list, the range start and end,
 * and a count that selects the mode. A count of 0 builds a new adapter behind a busy dialog, while
 * 1 or 2 append to the list and refresh the existing adapter. The adapter is static, so later
 * pages find the one built by the first call. Each non-empty load writes the adapter's item count
 * into the given TextView.
 */
package com.prinozo.Hosp_v2.Task.Billing;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.billing.Approved_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.billing.Approved_Model;
import com.prinozo.Hosp_v2.action_Interface.Action_Req_and_Approval;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestAndApproved_Task implements Action_Req_and_Approval {

    private int start;
    private int end;
    /**
     * Static and shared by every instance: a call with count 1 or 2 relies on an earlier count 0
     * call having set it before notifyDataSetChanged and updateItemCount use it.
     */
    public static Approved_Adapter adapter;
    private int status;
    private Call<List<Approved_Model>> call;
    private List<Approved_Model> model;
    private int count;
    private BusyDialog busyDialog;
    private Context context;
    private Fragment fragment;
    private ProgressBar progressBar;
    private View view;
    private RecyclerView recyclerView;
    /**
     * This is the caller's list, not a copy: new rows are appended to it, and the adapter built
     * when count is 0 holds it, so later pages appear once the adapter is notified.
     */
    private List<Approved_Model> list_items;
    private LinearLayoutManager manager;
    private TextView countText;
    private boolean isCheck;

    public RequestAndApproved_Task(Context context, Fragment fragment, View view, RecyclerView recyclerView, List<Approved_Model> list_items, int status, int start, int end, int count, ProgressBar progressBar, LinearLayoutManager manager, TextView countText, boolean isCheck){
        this.start = start;
        this.end = end;
        this.progressBar = progressBar;
        this.list_items = list_items;
        this.manager = manager;

        this.context    = context;
        this.fragment   = fragment;
        this.view       = view;
        this.recyclerView   = recyclerView;
        this.status = status;

        this.count =count;

        busyDialog=new BusyDialog(context);

        this.countText =countText;
        this. isCheck = isCheck;

            getApproved_data();
    }

    private void getApproved_data() {
        // Both branches send the same request with the same status, start and end; count only
        // decides whether the busy dialog shows, so page loads rely on the progress bar instead.
        if (count == 0) {
            busyDialog.show();
            call = API_Constaint.CONNECT_API_INTERFACE_BILLING.getRequest_and_Approved_data(status, start,end);
        } else {
            System.out.println("--------------API-1++ -------------");
            call = API_Constaint.CONNECT_API_INTERFACE_BILLING.getRequest_and_Approved_data(status, start,end);
        }

      call.enqueue(new Callback<List<Approved_Model>>() {
          @Override
          public void onResponse(Call<List<Approved_Model>> call, Response<List<Approved_Model>> response) {
              model = response.body();

              if (model != null && model.size() > 0) {

                  // Each response row is rebuilt as a new Approved_Model from the twelve values
                  // passed here before being appended.
                  for (Approved_Model vm : model) {
                      list_items.add(new Approved_Model(vm.getBillNumber(),
                              vm.getTodate(),vm.getCurrentBillStatus(),
                              vm.getServiceTypeDescription(),
                              vm.getPatientId(),vm.getBill_item(),vm.getCancel_item(),vm.getCancel_amount() ,vm.getRefund_amount(),vm.getCancel_req_status(), vm.getApproval_log(),vm.getPatn_name()));
                  }

                  // A count other than 0, 1 or 2 still appends the rows but refreshes neither the
                  // adapter nor the count text.
                  if (count == 0) {
                      // The task passes itself as the action listener, so the adapter's callbacks
                      // reach selectApproved and selectReject on the instance that built it.
                      adapter = new Approved_Adapter(list_items,isCheck,RequestAndApproved_Task.this);
                      recyclerView.setAdapter(adapter);

                      recyclerView.setLayoutManager(manager);
                      updateItemCount(); // Update count after setting adapter
                      busyDialog.dismis();
                      System.out.println("--------------Task-0-------------");
                  } else if (count == 1) {
                      System.out.println("--------------Task-1-------------");
                      updateItemCount(); // Update count after data update

                      adapter.notifyDataSetChanged();
                      progressBar.setVisibility(View.GONE);
                  } else if (count == 2) {
                      System.out.println("--------------Task-2-------------");
                      updateItemCount(); // Update count after data update

                      adapter.notifyDataSetChanged();
                      progressBar.setVisibility(View.GONE);
                  }
              }
              // This runs after every response, including one with an empty or missing body, so
              // the spinner and the dialog close even when nothing was added.
              progressBar.setVisibility(View.GONE);
              busyDialog.dismis();
          }

          @Override
          public void onFailure(Call<List<Approved_Model>> call, Throwable t) {
              System.out.println("Error======View_Patients_Task=====> "+t);
              progressBar.setVisibility(View.GONE);

              busyDialog.dismis();

          }
      });

    }

    @Override
    public void selectApproved(Object obj) {
        Approved_Model model = (Approved_Model) obj;
         // Code 2 marks approval, and Approved_btn_Task handles the result message and the screen
         // change.
         new Approved_btn_Task(context,view, fragment, model.getBillNumber(),2);

     }

    @Override
    public void selectReject(Object obj) {
        Approved_Model model = (Approved_Model) obj;
        // Code 3 marks rejection of the same bill number.
        new Approved_btn_Task(context,view, fragment, model.getBillNumber(),3);

    }

    /**
     * Called only after a non-empty page has been added, so an empty page leaves the previous
     * number on screen.
     */
    private void updateItemCount() {
        int itemCount = adapter.getItemCount(); // Get the number of items in the adapter
        countText.setText(String.valueOf(itemCount)); // Update the TextView with the item count
    }

}
