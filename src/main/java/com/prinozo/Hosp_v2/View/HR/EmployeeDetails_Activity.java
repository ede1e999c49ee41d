/*
 * Shows one employee's details, identified by the person_no extra on the starting intent. With a
 * network, an EmployeesInfoDetails_Task is started with this activity and that number; otherwise
 * only a no-connection dialog appears. The toolbar back arrow finishes the activity.
 */
package com.prinozo.Hosp_v2.View.HR;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.HR.EmployeesInfoDetails_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class EmployeeDetails_Activity extends AppCompatActivity implements ToolbarHandle {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);

        String person_no = getIntent().getStringExtra("person_no");

        ToolbarHelper.configureToolbarActivity(this, "Details", this);

        if (!Helpers.isNetworkAvailable(this)) {
            Helpers.showOkayDialog(this, R.string.no_internet_connection);
        } else {
            new EmployeesInfoDetails_Task(this, person_no);
        }

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
