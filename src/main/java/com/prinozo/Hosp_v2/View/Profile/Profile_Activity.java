/*
 * Shows the user profile screen: it sets the layout and a toolbar titled "Your Profile", then
 * starts a Profile_info_Task only when a network is available, or else shows an okay dialog.
 */
package com.prinozo.Hosp_v2.View.Profile;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Profile.Profile_info_Task;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

public class Profile_Activity extends AppCompatActivity implements ToolbarHandle {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // This activity is passed both as the host and as the ToolbarHandle, so the toolbar's back
        // arrow calls toolbarBackArrow below.
        ToolbarHelper.configureToolbarActivity(this,"Your Profile",this);
        if (! Helpers.isNetworkAvailable(this))
        {
            Helpers.showOkayDialog(this,R.string.no_internet_connection);
        }
        else {
            new Profile_info_Task(this);
        }
    }

    @Override
    public void toolbarBackArrow() {
        finish();
    }
}
