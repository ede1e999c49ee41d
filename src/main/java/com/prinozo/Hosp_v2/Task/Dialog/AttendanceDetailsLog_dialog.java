/*
 * Fills a dialog with one person's attendance for one date: employee details, a login and logout
 * summary, and a list of punch rows. The constructor loads the layout, binds every view, and then
 * queues three Retrofit requests that run side by side. Each callback writes only into views that
 * are already bound, so the three may finish in any order. A BusyDialog goes up before the
 * requests, and every callback, whether it succeeds or fails, calls its dismis.
 */
package com.prinozo.Hosp_v2.Task.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.HR.AttendanceDetails2Log_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.HR.AttendanceDetails2_Log_Model;
import com.prinozo.Hosp_v2.Model.HR.AttendanceDetails_log_Model;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.Model.IPD.Admission_OverviewDetails_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one person's attendance log for a single date. It fires three independent requests, and
 * the dialog itself only appears once the third request has ended, answered or failed.
 */
public class AttendanceDetailsLog_dialog {

    private Activity activity;
    private Dialog dialog;

    /**
     * These are bound once in getIdenty and later written only from the request callbacks, so a
     * view that no response touches keeps what the layout gives it.
     */
    private TextView jdetails_close,person_no,personName,designation,department,date,inTime,
            logOut_office_Locaton,logout_Time,late_duration,early_duration,login_office_location,
            require_LoginTime,require_LogOutTime,earlyLogoutReason;
    /**
     * Holds the early-logout reason row, which getAttendanceDetailsLog shows or hides according to
     * the reason of each log row.
     */
    private LinearLayout ealyLogoutreason_layout;
    private AttendanceDetails2Log_Adapter adapter;

    private RecyclerView recyclerView;

    /**
     * Sent unchanged as the person parameter of all three requests.
     */
    private String person_id;

    private List<EmployeeInfo_Model> basic_model;
    private List<AttendanceDetails_log_Model> details_model;
    private List<AttendanceDetails2_Log_Model> details2_model;
    private List<Admission_OverviewDetails_model> listData;
    private BusyDialog busyDialog;
    /**
     * Sent unchanged as the date parameter of both log requests, and also shown at the start of
     * the date line.
     */
    private String fromDate;

    /**
     * Building the object is enough: it fetches the data and later shows the dialog, so the caller
     * needs no further call.
     */
    public AttendanceDetailsLog_dialog(Activity activity, String person_id, String fromDate) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.person_id=person_id;
        this.listData=listData;
        this.fromDate=fromDate;
        this.busyDialog = new BusyDialog(activity);
        // The busy indicator goes up before any request is queued, and each of the six callbacks
        // takes it down.
        busyDialog.show();
        // The content view must be set before getIdenty, because findViewById on the dialog
        // searches this layout.
        dialog.setContentView(R.layout.custom_attendance_details_log_dialog);

        if(dialog.getWindow()!=null){
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dialog.getWindow().getAttributes().windowAnimations= R.style.AnimationForDialog;

        // Views are bound before any request is queued, so no callback can find a field still
        // null.
        getIdenty();
        getEmpBasicInfo();
       getAttendanceDetailsLog();
       getAttendanceDetails2Log();
    }

    /**
     * Only the callbacks of the third request call this. Each call also sets the close button's
     * listener, which replaces any listener set earlier.
     */
    private void dialogShow() {
        dialog.show();
        jdetails_close.setOnClickListener(v -> dialog.dismiss());
    }


    private void getIdenty(){

        jdetails_close=dialog.findViewById(R.id.details_close);
        person_no=dialog.findViewById(R.id.person_no);
        personName=dialog.findViewById(R.id.emp_name);
        designation=dialog.findViewById(R.id.designation);
        department=dialog.findViewById(R.id.department);
        date=dialog.findViewById(R.id.date);

        inTime=dialog.findViewById(R.id.inTime);
        login_office_location=dialog.findViewById(R.id.login_Office_Location);
        require_LoginTime=dialog.findViewById(R.id.requireLoginTime);
        late_duration=dialog.findViewById(R.id.login_lateDuration);
        early_duration=dialog.findViewById(R.id.login_earlyDuration);

        logout_Time=dialog.findViewById(R.id.officeLogOut);
        logOut_office_Locaton=dialog.findViewById(R.id.logOutOffice_Location);
        require_LogOutTime=dialog.findViewById(R.id.requireLogOutTime);
        earlyLogoutReason=dialog.findViewById(R.id.earlyReason);
        ealyLogoutreason_layout=dialog.findViewById(R.id.ealyLogoutreason_layout);

        recyclerView=dialog.findViewById(R.id.attendanceDetailsLog_recyclerview);


    }

    /**
     * Writes the number, the name, the department and the designation. With several rows, each row
     * overwrites the same views, so the last row is the one that stays on screen.
     */
    private void getEmpBasicInfo(){

        API_Constaint.CONNECT_API_HR.getEmployeeInformation_data(person_id).enqueue(new Callback<List<EmployeeInfo_Model>>() {
            @Override
            public void onResponse(Call<List<EmployeeInfo_Model>> call, Response<List<EmployeeInfo_Model>> response) {

                basic_model=response.body();
                if(response.isSuccessful()){
                    if(basic_model.size()>0){
                        for (EmployeeInfo_Model data:basic_model){

                            // A null last name becomes empty, so the name reads as the first name
                            // plus a space instead of ending in the word null.
                            if(data.getL_name()==null){
                                data.setL_name("");
                            }

                            person_no.setText(data.getPerson_no());
                            personName.setText(data.getF_name()+" "+data.getL_name());
                            department.setText(data.getDepartment());
                            designation.setText(data.getDesignation());

                        }
                    }
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<EmployeeInfo_Model>> call, Throwable t) {
                busyDialog.dismis();
            }
        });
    }

    /**
     * Fills the summary views from the log for this date. As in getEmpBasicInfo, each row
     * overwrites the same views, so the last row is the one that stays visible.
     */
    private void getAttendanceDetailsLog(){
        Log.d("TAG", "getAttendanceDetailsLog-------------->>> : "+person_id+"/"+fromDate);
        API_Constaint.CONNECT_API_HR.getAttendanceDetailsLog_data(person_id,fromDate).enqueue(new Callback<List<AttendanceDetails_log_Model>>() {
            @Override
            public void onResponse(Call<List<AttendanceDetails_log_Model>> call, Response<List<AttendanceDetails_log_Model>> response) {
                details_model=response.body();
                if(response.isSuccessful()){
                    if(details_model.size()>0){
                        for (AttendanceDetails_log_Model ad:details_model){
                            // With a weekend flag of N and a holiday flag of Y, this reads
                            // fromDate + " Weekend : N,Holiday : Y".
                            date.setText(fromDate+" Weekend : "+ad.getWeekend_flag()+",Holiday : "+ad.getHoliday_flag());
                            // A login is marked red only on a working day: the holiday and weekend
                            // flags must both be "N" and the late flag "Y". Any other mix,
                            // including a late login on a holiday, uses successColor.
                            if(ad.getHoliday_flag().equals("N") && ad.getWeekend_flag().equals("N") && ad.getLate_login_flag().equals("Y")){
                                inTime.setTextColor(Color.RED);
                            }else{
                                inTime.setTextColor(activity.getResources().getColor(R.color.successColor));
                            }
                            inTime.setText(ad.getLogin_time());
                            login_office_location.setText(ad.getLogin_office_location());
                            require_LoginTime.setText(ad.getRequired_login_time());


                            // A value longer than 7 characters loses its last 3: a 12-character
                            // value keeps its first 9, and a value of 7 or fewer passes unchanged.
                            // The test measures the trimmed length, while the cut counts from the
                            // full length.
                            String late_Duration=ad.getLate_duration();
                            if(late_Duration!=null){
                                if(late_Duration.trim().length() > 7){
                                    late_Duration=late_Duration.substring(0,late_Duration.length() - 3);
                                }
                            }

                            late_duration.setText(late_Duration);

                            // Uses the same working-day rule as the login color, but tests the
                            // early-logout flag. The other case uses the fixed color parsed from
                            // the hex string.
                            if(ad.getHoliday_flag().equals("N") && ad.getWeekend_flag().equals("N") && ad.getEarly_logout_flag().equals("Y")){
                                logout_Time.setTextColor(Color.RED);
                            }else{
                                logout_Time.setTextColor(Color.parseColor("#4D850D"));
                            }

                            logout_Time.setText(ad.getLogout_time());
                            logOut_office_Locaton.setText(ad.getLogout_ofice_location());
                            require_LogOutTime.setText(ad.getRequired_logout_time());

                            // Follows the same cut-by-3 rule as the late duration, except that the
                            // length test here uses the untrimmed string.
                            String early_Duration=ad.getEarly_duration();
                            if(early_Duration!=null){
                                if(early_Duration.length() > 7){
                                    early_Duration=early_Duration.substring(0,early_Duration.length() - 3);
                                }
                            }
                            early_duration.setText(early_Duration);
                            earlyLogoutReason.setText(ad.getEarly_logout_reason());


                            // The reason row appears only for a non-null, non-empty reason.
                            // Otherwise GONE hides it so that it takes no space.
                            if(ad.getEarly_logout_reason()!=null && ad.getEarly_logout_reason().length()!=0 && !ad.getEarly_logout_reason().equals("")){
                                ealyLogoutreason_layout.setVisibility(View.VISIBLE);
                            }else{
                                ealyLogoutreason_layout.setVisibility(View.GONE);
                            }

                        }


                    }
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<AttendanceDetails_log_Model>> call, Throwable t) {
                busyDialog.dismis();

            }
        });
    }

    /**
     * Loads the punch rows into the RecyclerView. The layout manager and the adapter are set only
     * when rows exist, so an empty list leaves the RecyclerView without an adapter.
     */
    private void getAttendanceDetails2Log() {

        API_Constaint.CONNECT_API_HR.getAttendanceDetailsLog2_data(person_id,fromDate).enqueue(new Callback<List<AttendanceDetails2_Log_Model>>() {
            @Override
            public void onResponse(Call<List<AttendanceDetails2_Log_Model>> call, Response<List<AttendanceDetails2_Log_Model>> response) {
                details2_model =response.body();
                if(response.isSuccessful()){
                    if(details2_model.size()>0){
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        adapter=new AttendanceDetails2Log_Adapter(details2_model);
                        recyclerView.setAdapter(adapter);
                    }
                }
                // The dialog opens on any HTTP response here, even if the rows are empty. In
                // onFailure it opens too, without the punches.
                dialogShow();
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<AttendanceDetails2_Log_Model>> call, Throwable t) {
                dialogShow();
                busyDialog.dismis();
            }
        });

    }


}
