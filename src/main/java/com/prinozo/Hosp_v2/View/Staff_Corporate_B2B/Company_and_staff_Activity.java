/*
 * Lists companies and staff in a RecyclerView. The title comes from the "menu_name" intent extra,
 * and a Company_and_staff_Task is started with the list when a network is available; otherwise an
 * okay dialog is shown.
 */
package com.prinozo.Hosp_v2.View.Staff_Corporate_B2B;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.B2B.Company_and_staff_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Company_and_staff_Activity extends AppCompatActivity implements ToolbarHandle {
    private Context context;
    private String menu_name;
    //------Object-----//
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_and_staff);
        context = this;
        //------Object-----//
        recyclerView = findViewById(R.id.companyStaffrecyclerview);
        //-----ToolBar------//
        menu_name = getIntent().getStringExtra("menu_name");
        ToolbarHelper.configureToolbarActivity(this, menu_name, this);
        //------Task Run-----//
        if (!Helpers.isNetworkAvailable(context)) {
            Helpers.showOkayDialog(this, R.string.no_internet_connection);
        } else {
          // This is the only load. With no refresh callback, the list is fetched once per creation
          // of this activity, and a load missed while offline needs the screen reopened.
          new Company_and_staff_Task(context,recyclerView);
        }

    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }

}
