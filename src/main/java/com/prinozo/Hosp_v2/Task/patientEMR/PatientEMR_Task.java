/*
 * Fetches menu entries from the server for a given user and menu id, shows them in a RecyclerView,
 * and opens the screen matching the entry the user taps. Either constructor shows a busy dialog
 * and starts the request at once. The Retrofit callback then installs the layout manager, divider,
 * adapter and swipe handler, or shows a toast when the body is null, and it closes the dialog in
 * both outcomes. The adapter reports taps back through getSelectedItems, which maps each entry's
 * object id to an activity. The fetched list in the model field is shared state: the swipe
 * callback removes entries from it and its undo action puts them back.
 */
package com.prinozo.Hosp_v2.Task.patientEMR;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.patientEMR.PatientEMR_adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.PatientEMR.PatientEMR_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.View.Billing.B_BillView_Activity;
import com.prinozo.Hosp_v2.View.Billing.Bill_Cancle_Authorization_Activity;
import com.prinozo.Hosp_v2.View.Doctors_Module.OPD_Worklist_Activity;
import com.prinozo.Hosp_v2.View.HR.AttendanceLog_Activity;
import com.prinozo.Hosp_v2.View.HR.Employee_Information_Activity;
import com.prinozo.Hosp_v2.View.HR.LeaveLog_Activity;
import com.prinozo.Hosp_v2.View.IPD.Admission_Overview_Activity;
import com.prinozo.Hosp_v2.View.IPD.Admission_update_Activity;
import com.prinozo.Hosp_v2.View.IPD.Bed_OverView_Activity;
import com.prinozo.Hosp_v2.View.LIS.DayWise_Service_Count_Activity;
import com.prinozo.Hosp_v2.View.MIS.Bill_Service_CancelLog_Activity;
import com.prinozo.Hosp_v2.View.MIS.Daily_topsheet_Activity;
import com.prinozo.Hosp_v2.View.MIS.DayWise_collection_Activity;
import com.prinozo.Hosp_v2.View.MIS.DayWise_patient_reg_detail_Activity;
import com.prinozo.Hosp_v2.View.MIS.DayWise_patient_reg_summary_Activity;
import com.prinozo.Hosp_v2.View.MIS.Daywise_Exp_summary_Activity;
import com.prinozo.Hosp_v2.View.MIS.LocationWise_ptn_reg_summary_Activity;
import com.prinozo.Hosp_v2.View.MIS.MPO_list_Activity;
import com.prinozo.Hosp_v2.View.MIS.Monthly_topsheet_Activity;
import com.prinozo.Hosp_v2.View.MIS.OPD_DueBills_Activity;
import com.prinozo.Hosp_v2.View.MIS.Pathology_DayWise_ServiceCount_Activity;
import com.prinozo.Hosp_v2.View.MIS.Radiology_DayWise_ServiceCount_Activity;
import com.prinozo.Hosp_v2.View.MIS.Referral_List_Activity;
import com.prinozo.Hosp_v2.View.MIS.ServiceGroupWise_collection_Activity;
import com.prinozo.Hosp_v2.View.MIS.ServiceaTypeWise_collection_Activity;
import com.prinozo.Hosp_v2.View.MIS.UserWise_collection_Activity;
import com.prinozo.Hosp_v2.View.OPD.Appointment_Activity;
import com.prinozo.Hosp_v2.View.Patient_EMR.View_patients_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.Current_stock_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.P_Bill_View_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.B2b_revenue_summery_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.Company_and_staff_Activity;
import com.prinozo.Hosp_v2.action_Interface.SelectedAction;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PatientEMR_Task implements SelectedAction {
    /**
     * Holds the entry removed by the most recent swipe so the snackbar's undo can reinsert it; it
     * is null until the first swipe.
     */
    PatientEMR_model items=null;
   /**
    * Used to start activities and show toasts and snackbars; the swipe handler casts it to
    * Activity, so it must be an Activity context for swipes to work.
    */
   private Context context=null;
   /**
    * Null until a response with a body arrives; the swipe handler removes and reinserts entries
    * here by adapter position.
    */
   private List<PatientEMR_model> model;
   /**
    * Created only in onResponse, and the touch helper is attached at the same time, so swipe and
    * undo can only run after the list has loaded.
    */
   private PatientEMR_adapter adapter;
   private RecyclerView recyclerView;
   /**
    * Shown in the constructor and dismissed by whichever callback completes the request.
    */
   private BusyDialog busyDialog;

    /**
     * Starts the load immediately, but the response arrives asynchronously, so the adapter does
     * not exist yet when the constructor returns.
     */
    public PatientEMR_Task(Context context, RecyclerView recyclerView,String user_id,String menu_id) {
        this.context=context;
        this.recyclerView = recyclerView;

        busyDialog=new BusyDialog(context);
        busyDialog.show();

        getPatientEMR_items(user_id,menu_id);
    }

  /**
   * Same effect as the other constructor with the first two parameters swapped; it also prints a
   * trace line to standard output.
   */
  public   PatientEMR_Task(RecyclerView recyclerView,Context context,String user_id,String menu_id){
        this.context = context;
        this.recyclerView = recyclerView;

        busyDialog = new BusyDialog(context);
        busyDialog.show();

        System.out.println("-->>> PatientEMR_Task add to billing/patientFinancials --->>>");
        getPatientEMR_items(user_id,menu_id);
    }
/**
 * Enqueues the request rather than executing it, so the constructor returns without blocking;
 * Retrofit on Android delivers both callbacks on the main thread, which is why the RecyclerView
 * and dialog can be touched directly.
 */
private void  getPatientEMR_items(String user_id,String menu_id)
{



  Call<List<PatientEMR_model>> call = API_Constaint.CONNECT_API_INTERFACE.getPatientsEMRItems(user_id,menu_id);
    call.enqueue(new Callback<List<PatientEMR_model>>() {
        @Override
        public void onResponse(Call<List<PatientEMR_model>> call, Response<List<PatientEMR_model>> response) {
           // Retrofit returns a null body for unsuccessful HTTP responses, so the null check below
           // also covers server errors.
           model =response.body();
            if(model != null){
                // Layout manager, divider and touch helper are set only when data arrived, so a
                // null body leaves the RecyclerView without an adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
                // Passes this task as the SelectedAction so taps on an entry come back to
                // getSelectedItems.
                adapter = new PatientEMR_adapter(model,PatientEMR_Task.this);
                // Attaching the swipe handler only here ties swiping to the loaded list; before
                // this point no swipe can reach onSwiped.
                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTochHelperCallback);
                itemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(adapter);

            }else {
                Toast.makeText(context, "Data not found!", Toast.LENGTH_SHORT).show();
            }
            // Runs after either branch so the dialog closes whether or not data was found.
            busyDialog.dismis();
        }

        @Override
        public void onFailure(Call<List<PatientEMR_model>> call, Throwable t) {
            // Network or parsing failures only close the dialog and log the error; the user sees
            // no toast on this path.
            busyDialog.dismis();
            System.out.println("Error=======PatientEMR_Task======"+t);
        }
    });
     }


    // Swiping an item left or right removes it; the snackbar offers to undo the removal.
    ItemTouchHelper.SimpleCallback  itemTochHelperCallback=new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        // Drag directions are 0, so moving never happens; returning false keeps the order
        // unchanged.
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            // Read before removal so the same index serves the removal, the notification and the
            // undo reinsert; for example, swiping the third row gives 2, the entry is removed at 2
            // and undo puts it back at 2.
            final int position=viewHolder.getAdapterPosition();

            // Saved to the shared field because the undo listener runs later, after the list has
            // already lost the entry.
            items=model.get(position);

           model.remove(position);
           // Notifying by position animates only the removed row instead of rebinding the whole
           // list.
           adapter.notifyItemRemoved(position);


           // android.R.id.content is the activity's root content view and serves as the snackbar's
           // anchor; the cast throws ClassCastException if the context is not an Activity.
           Snackbar snackbar= Snackbar.make(((Activity)context).findViewById(android.R.id.content),"removed item the list.",Snackbar.LENGTH_LONG);
           snackbar.setAction("UNDO", new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  // Reinserts whatever the items field holds at the captured position, then tells
                  // the adapter about one insertion there.
                  model.add(position,items);
                  adapter.notifyItemInserted(position);
               }
           });

           // Text, action and background colors are read from app color resources each time a
           // swipe happens.
           snackbar.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            snackbar.setActionTextColor(context.getResources().getColor(R.color.colorPurpura));
           snackbar.setBackgroundTint(context.getResources().getColor(R.color.red));
            snackbar.show();
        }
    };

    /**
     * Called by the adapter with the tapped entry; the Object is cast to PatientEMR_model, so any
     * other type throws ClassCastException.
     */
    @Override
    public void getSelectedItems(Object menu) {
         PatientEMR_model model=(PatientEMR_model) menu;
        // Each id value appears once in this chain, so the order of the checks does not change
        // which branch runs; every matched id except 1 passes the entry's name as "menu_name" to
        // the target screen.
        if(model.getObject_id() ==1){
            // Id 1 starts its activity with no extras, unlike every other matched id.
            context.startActivity(new Intent(context, View_patients_Activity.class));
        }else if(model.getObject_id() == 2 )
        {
           Intent intent=new Intent(context, Company_and_staff_Activity.class);
           intent.putExtra("menu_name",model.getObject_name());
           context.startActivity(intent);
        } else if(model.getObject_id() == 43 )
        {
            Intent intent=new Intent(context, B2b_revenue_summery_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
            // Id 43 also shows a toast with the id after starting its screen.
            Toast.makeText(context, "menu id "+model.getObject_id(), Toast.LENGTH_SHORT).show();
        }
        else if(model.getObject_id() == 4 )
        {
            Intent intent=new Intent(context, B_BillView_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 5 )
        {
            Intent intent=new Intent(context, Bill_Cancle_Authorization_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 8 ) {
            Intent intent=new Intent(context, Bed_OverView_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }else if(model.getObject_id() == 9 ) {
            Intent intent=new Intent(context, Admission_Overview_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            // Ids 9 and 19 open the same activity and differ only in the "page_name" extra:
            // "Admission_Overview" here and "ipd_work_list" for id 19.
            intent.putExtra("page_name","Admission_Overview");
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 33 ) {
            Intent intent=new Intent(context, DayWise_Service_Count_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 21 ) {
            Intent intent=new Intent(context, Referral_List_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 22 ) {
            Intent intent=new Intent(context, MPO_list_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 23 ) {
            Intent intent=new Intent(context, DayWise_patient_reg_summary_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 24) {
            Intent intent=new Intent(context, DayWise_patient_reg_detail_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 25) {
            Intent intent=new Intent(context, LocationWise_ptn_reg_summary_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 27) {
            Intent intent=new Intent(context, DayWise_collection_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 28) {
            Intent intent=new Intent(context, ServiceGroupWise_collection_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 29) {
            Intent intent=new Intent(context, UserWise_collection_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 30) {
            Intent intent=new Intent(context, ServiceaTypeWise_collection_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 31) {
            Intent intent=new Intent(context, Pathology_DayWise_ServiceCount_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 32) {
            Intent intent=new Intent(context, Radiology_DayWise_ServiceCount_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 37) {
            Intent intent=new Intent(context, Bill_Service_CancelLog_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 38) {
            Intent intent=new Intent(context, OPD_DueBills_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 35) {
            Intent intent=new Intent(context, P_Bill_View_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 34) {
            Intent intent=new Intent(context, Current_stock_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 39) {
            Intent intent=new Intent(context, Admission_update_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 40) {
            Intent intent=new Intent(context, Daywise_Exp_summary_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 41) {
            Intent intent=new Intent(context, Daily_topsheet_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 42) {
            Intent intent=new Intent(context, Monthly_topsheet_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 19) {
            Intent intent=new Intent(context, Admission_Overview_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            // Same target as id 9; this extra is the only thing that tells the two entries apart.
            intent.putExtra("page_name","ipd_work_list");
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 20) {
            Intent intent=new Intent(context, OPD_Worklist_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 6) {
            Intent intent=new Intent(context, Appointment_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 44) {
            Intent intent=new Intent(context, Employee_Information_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 45) {
            Intent intent=new Intent(context, AttendanceLog_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else if(model.getObject_id() == 46) {
            Intent intent=new Intent(context, LeaveLog_Activity.class);
            intent.putExtra("menu_name",model.getObject_name());
            context.startActivity(intent);
        }
        else{
            // Any id not listed falls through to a toast showing the id, and no screen opens.
            Toast.makeText(context, "position: "+model.getObject_id(), Toast.LENGTH_SHORT).show();
        }
    }
}
