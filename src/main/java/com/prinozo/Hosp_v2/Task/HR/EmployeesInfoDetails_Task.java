/*
 * Loads one employee's profile by person number and writes its fields into text views that already
 * sit on the given activity's screen. The constructor first binds twelve views with findViewById
 * and then starts the request. The callback writes into those views, so the binding has to come
 * first. The activity's current layout must contain every one of these IDs, or findViewById
 * returns null for that view. Beyond filling the views, nothing is returned or kept for callers.
 */
package com.prinozo.Hosp_v2.Task.HR;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfoDetails_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeesInfoDetails_Task {

    private Activity activity;
    private String person_no;
    private BusyDialog busyDialog;
    private List<EmployeeInfoDetails_Model> model;
    private TextView emp_no, emp_name, detp_desig, reports, mbl_personal, mbl_emergency, email_personal;
    private TextView email_office, address, joinDate, pabx, bloodGrp;

    public EmployeesInfoDetails_Task(Activity activity, String person_no) {
        this.activity = activity;
        this.person_no = person_no;

        // Created here but shown only when the request starts, and dismissed in both callbacks.
        busyDialog = new BusyDialog(activity);

        getTextviewIdenty();
        getEmpInfoDetails_Data();
    }

    private void getTextviewIdenty() {
        emp_no = activity.findViewById(R.id.empno);
        emp_name = activity.findViewById(R.id.emp_name);
        detp_desig = activity.findViewById(R.id.dept_desig);
        reports = activity.findViewById(R.id.reports);
        mbl_personal = activity.findViewById(R.id.pr_mobile_no);
        mbl_emergency = activity.findViewById(R.id.emergency_mobile_no);
        email_personal = activity.findViewById(R.id.email_personal);
        email_office = activity.findViewById(R.id.email_office);
        address = activity.findViewById(R.id.address);
        joinDate = activity.findViewById(R.id.joinDate);
        pabx = activity.findViewById(R.id.pabx);
        bloodGrp = activity.findViewById(R.id.blood_Grp);

    }

    private void getEmpInfoDetails_Data() {
        busyDialog.show();
        Call<List<EmployeeInfoDetails_Model>> data = API_Constaint.CONNECT_API_HR.getEmployeeInfoDetails_data(person_no);
        data.enqueue(new Callback<List<EmployeeInfoDetails_Model>>() {
            @Override
            public void onResponse(Call<List<EmployeeInfoDetails_Model>> call, Response<List<EmployeeInfoDetails_Model>> response) {
                model = response.body();
                if (response.isSuccessful() && model.size() > 0) {
                    // Each row is written in turn to the same views, so when the list has several
                    // rows the screen ends up showing the last one.
                    for (EmployeeInfoDetails_Model t : model) {
                        emp_no.setText(t.getPerson_no());
                        emp_name.setText(t.getEmp_name());
                        detp_desig.setText(t.getDesig_dept());
                        reports.setText(t.getReports());
                        mbl_personal.setText(t.getPhone_mobile());
                        mbl_emergency.setText(t.getPhone_home());
                        email_personal.setText(t.getEmail_personal());
                        email_office.setText(t.getEmail_office());
                        address.setText(t.getPermanent_address());
                        joinDate.setText(t.getJoin_date());
                        pabx.setText(t.getPabx_ext());
                        bloodGrp.setText(t.getBlood_grp());

                        // A null reports value hides that view instead of showing a placeholder,
                        // and nothing in this class makes it visible again.
                        if (t.getReports() == null) {
                            reports.setVisibility(View.GONE);
                        }
                        // The contact, email, address and extension fields fall back to "N/A" when
                        // null, overriding the setText above. Number, name, designation, join date
                        // and blood group get no fallback.
                        if (t.getPhone_mobile() == null) {
                            mbl_personal.setText("N/A");
                        }
                        if (t.getPhone_home() == null) {
                            mbl_emergency.setText("N/A");
                        }
                        if (t.getEmail_personal() == null) {
                            email_personal.setText("N/A");
                        }
                        if (t.getEmail_office() == null) {
                            email_office.setText("N/A");
                        }
                        if (t.getPermanent_address() == null) {
                            address.setText("N/A");
                        }
                        if (t.getPabx_ext() == null) {
                            pabx.setText("N/A");
                        }

                    }

                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<EmployeeInfoDetails_Model>> call, Throwable t) {
                // A failure is only printed to standard output, so the views keep their layout
                // defaults and the user gets no message.
                System.out.println("=============error----EmployeeInfoDetails Task--------> " + t);
                busyDialog.dismis();
            }
        });
    }

}
