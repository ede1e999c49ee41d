/*
 * Shows one employee's leave log for a chosen year. The employee arrives as a serialized
 * EmployeeInfo_Model. Its name, designation and department fill the header, and its person id goes
 * to each LeaveLog_details_Task. The button starts out showing the current year, which is loaded
 * at start, and it opens a year picker whose choice reloads the list.
 */
package com.prinozo.Hosp_v2.View.HR;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.HR.LeaveLog_details_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LeaveLog_Details_Activity extends AppCompatActivity implements ToolbarHandle {

    private TextView jname;

    private TextView jdepartment;
    private TextView jdesignation;

    private Button button;
    private Context context;

    private RecyclerView recyclerView;

    private String designation;
    private String department;
    private String name;
    private Long person_id;

    /**
     * Index of the year last picked in the dialog; -1 leaves no row checked the first time the
     * dialog opens.
     */
    private int position=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_log_details);

        context = this;

        button = findViewById(R.id.leave_button);

        recyclerView = findViewById(R.id.leaveDetails_recyclerView);

        jname = findViewById(R.id.name);
        jdepartment = findViewById(R.id.department);
        jdesignation = findViewById(R.id.designation);

        EmployeeInfo_Model emp_info = (EmployeeInfo_Model) getIntent().getSerializableExtra("employee_data");

        person_id = emp_info.getPerson_id();

        // Java string concatenation would print a null last name as the word "null", so a single
        // space is stored instead.
        if (emp_info.getL_name() == null) {
            emp_info.setL_name(" ");
        }
        name = emp_info.getF_name() + " " + emp_info.getL_name();
        designation = emp_info.getDesignation();
        department = emp_info.getDepartment();

        jname.setText(name);
        jdesignation.setText(designation);
        jdepartment.setText(department);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> list = new ArrayList<>();
        // Years run newest first, from the current year down to 2000 inclusive, so list index 0 is
        // the current year and matches dialog row 0.
        for (int i = year; i >= 2000; i--) {
            list.add(i);
        }
        ToolbarHelper.configureToolbarActivity(this, "Details", this);
        button.setText(String.valueOf(year));

        button.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Select Year");
            builder.setIcon(R.drawable.ic_calender);
            ArrayAdapter<?> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, list);
            // Inside these lambdas "this" is still the activity, so the task gets the activity as
            // its context. The year is read back from the button text that was just set, so the
            // load matches what the user sees.
            builder.setSingleChoiceItems(adapter, position, (dialog, which) -> {
                position = which;

                button.setText(String.valueOf(list.get(which)));
                // Clearing the adapter keeps the previous year's rows off screen while the new
                // year loads.
                recyclerView.setAdapter(null);
                new LeaveLog_details_Task(this, recyclerView, String.valueOf(person_id), button.getText().toString());
                dialog.dismiss();
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        if (!Helpers.isNetworkAvailable(this)) {
            Helpers.showOkayDialog(this, R.string.no_internet_connection);
        } else {
            new LeaveLog_details_Task(this, recyclerView, String.valueOf(person_id), String.valueOf(year));
        }

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
