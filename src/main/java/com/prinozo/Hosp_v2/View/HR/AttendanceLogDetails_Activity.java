/*
 * Opens a screen that only sets its attendance log details layout; it loads no data and handles no
 * input.
 */
package com.prinozo.Hosp_v2.View.HR;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.R;

public class AttendanceLogDetails_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_log_details);
    }
}
