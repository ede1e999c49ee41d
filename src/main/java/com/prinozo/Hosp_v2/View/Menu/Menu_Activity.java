/*
 * Serves as the main screen after login: a bottom navigation bar swaps one fragment at a time into
 * fragment_container, starting with Home_Fragment. When the network is available,
 * NotificationCount_Task is handed the bar and the notification item id at start-up. A back press
 * on any other tab returns to Home. On Home, a back press raises a prompt whose positive button
 * ends the session through AlertDialogHelper.logoutSession, pointing at Login_Activity. The
 * floating call button only shows a red snackbar.
 */
package com.prinozo.Hosp_v2.View.Menu;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.notification.NotificationCount_Task;
import com.prinozo.Hosp_v2.View.Fragment.DashBoard_Fragment;
import com.prinozo.Hosp_v2.View.Fragment.Home_Fragment;
import com.prinozo.Hosp_v2.View.Fragment.More_Fragment;
import com.prinozo.Hosp_v2.View.Fragment.Notification_Fragment;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.FragmentChangeHelper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class Menu_Activity extends AppCompatActivity implements View.OnClickListener{
    private String TAG = Menu_Activity.class.getSimpleName();
    private Context context;
    private BottomNavigationView bottom;
    /**
     * Time in milliseconds of the last back press handled on the Home tab; zero until the first
     * one.
     */
    private long backpressed;
    private FloatingActionButton callBtn;
    /**
     * Read from the launch intent's "emergency_contact" extra in onCreate; the call button handler
     * does not use it.
     */
    private String emmergency_contact;

    @Override
    public void onBackPressed() {
        // Only the Home tab can leave the screen; any other tab is first switched to Home, which
        // also fires navListner and loads Home_Fragment.
        if(bottom.getSelectedItemId() == R.id.nav_home) {
            // super.onBackPressed runs only while the stored time plus one millisecond is still
            // ahead of the clock, for example 1000 stored and 1000 now; in every other case the
            // prompt is shown instead.
            if (backpressed + 1 > System.currentTimeMillis()) {
                super.onBackPressed();
                return;
            } else {
                AlertDialogHelper.showAlert(this, "Do you want to exit?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the positive button logs out; any other button just closes the
                        // dialog.
                        if (DialogInterface.BUTTON_POSITIVE == i) {
                            AlertDialogHelper.logoutSession(Menu_Activity.this, Login_Activity.class);
                        }
                    }
                });
            }
            // Stamped after the prompt is raised, so the comparison above always sees the previous
            // press.
            backpressed = System.currentTimeMillis();
        }else{
            bottom.setSelectedItemId(R.id.nav_home);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
      context = this;

        emmergency_contact=getIntent().getStringExtra("emergency_contact");
      callBtn = findViewById(R.id.fab_call);
      callBtn.setOnClickListener(this);
      bottom = findViewById(R.id.bottom_navigation);
      bottom.setOnNavigationItemSelectedListener(navListner);
      bottom.setBackground(null);
      // Shows Home on start; the listener set above runs only on later selections.
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,new Home_Fragment()).commit();

       //notification count network operation
        if(!Helpers.isNetworkAvailable(context)){
            Helpers.showOkayDialog(context,R.string.no_internet_connection);
        }else {
            new NotificationCount_Task(context,bottom,R.id.nav_notification);
        }

    }

    /**
     * Each selection builds a new fragment instance through FragmentChangeHelper; returning true
     * for every id lets the bar mark the tapped item as selected, even for ids outside the switch.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navListner = item -> {
            switch (item.getItemId()) {
                case R.id.dashboard:
                    FragmentChangeHelper.changeFragment(this,new DashBoard_Fragment());
                    break;
                case R.id.nav_home:
                    FragmentChangeHelper.changeFragment(this,new Home_Fragment());
                    break;
                case R.id.nav_notification:
                    FragmentChangeHelper.changeFragment(this,new Notification_Fragment());
                    break;
                case R.id.nav_more:
                    FragmentChangeHelper.changeFragment(this,new More_Fragment());
                    break;
            }
        return true;
    };

    @Override
    public void onClick(View v) {
        // The button only reports that calling is unavailable; no call is placed.
        if(v.getId()==R.id.fab_call){
            ToastHelper.showSnackBarToast(v,"Unable to Call...",Snackbar.LENGTH_SHORT, Color.RED);
        }
    }
}
