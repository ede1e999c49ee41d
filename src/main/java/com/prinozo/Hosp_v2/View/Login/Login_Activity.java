/*
 * Runs the sign-in screen: the user picks a station, then a branch, then enters a name and
 * password that are handed to UserNameCheckTask on a background thread. A station pick goes
 * through onItemClick, which checks that station's server, stores its code and a "check" flag in
 * PreferanceManager and loads branches with BranceTask; a branch pick stores the company id. On a
 * later launch those stored values restore the logo, the branch list and the field texts, while a
 * missing flag keeps the branch, name, password and button views hidden until a station is picked.
 * onAppUpdate must run in onCreate because onResume and onDestroy use the AppUpdateManager it
 * creates.
 */
package com.prinozo.Hosp_v2.View.Login;

import android.content.Context;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Model.login.Branch_Model;
import com.prinozo.Hosp_v2.Model.login.LoginStation_model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.login.BranceTask;
import com.prinozo.Hosp_v2.Task.login.MainServerInfo;
import com.prinozo.Hosp_v2.Task.login.StationTask;
import com.prinozo.Hosp_v2.Task.login.UserNameCheckTask;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.EmgCallHandle;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ServerConstan;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;

/**
 * The activity itself is the station field's item listener; the branch field gets its own
 * anonymous listener in onCreate.
 */
public class Login_Activity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private Context context;
    private ImageView logoImage;
    private AutoCompleteTextView jLoginStation_autocom, jBrance_autocom;
    private TextInputEditText jLoginUserName,jLoginPassword;
    private TextInputLayout branch_layout_error,name_layout_error,pass_layout_error;
    private ArrayList<LoginStation_model> loginStationList;
    private Button jLoginbutton;
    /**
     * Set only by the login button and branch listeners; userName holds the upper-cased input and
     * companyId the value saved as "company".
     */
    private String userName, password, branceName, companyId;
    private PreferanceManager preferanceManager;
    private LinearLayout jbranchlayout;
    /**
     * The login button view from the latest click, kept so it can be passed to UserNameCheckTask.
     */
    private View view;

    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed with the flexible update flow.
     */
    public static final int RC_APP_UPDATE = 101;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        jBrance_autocom = findViewById(R.id.loginBranceName);
        jLoginUserName = findViewById(R.id.loginUserName);
        jbranchlayout = findViewById(R.id.branch_layout);
        jLoginbutton = findViewById(R.id.loginButton);
        jLoginPassword = findViewById(R.id.loginPassword);
        logoImage = findViewById(R.id.dynamicLOGO);

        context = Login_Activity.this;



        preferanceManager = new PreferanceManager(context);
        jLoginStation_autocom = findViewById(R.id.loginStation);
        branch_layout_error = findViewById(R.id.branch_layout_error);
        name_layout_error = findViewById(R.id.login_username_layout_error);
        pass_layout_error = findViewById(R.id.login_password_layout_error);

        jLoginStation_autocom.setOnItemClickListener(this);
        jLoginStation_autocom.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        jLoginStation_autocom.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

         // Everything in this block depends on the first reachability check; if it fails, no
         // listener is attached and only the alert appears, though the update check below still
         // runs.
         boolean isServerReachable = ServerCheck.isServerReachable(ServerConstan.EICT_IP_PORT, false);
            if (isServerReachable) {
                MainServerInfo.fetchServerList();


                // Without the "check" flag, which onItemClick sets after a reachable station is
                // chosen, the branch row, both error layouts and the login button start hidden.
                if (!preferanceManager.getBoolean("check")) {
                    jbranchlayout.setVisibility(View.GONE);
                    name_layout_error.setVisibility(View.GONE);
                    pass_layout_error.setVisibility(View.GONE);
                    jLoginbutton.setVisibility(View.GONE);
                }

                // A stored station code restores the matching logo and, if that station's server
                // answers, the branch list; a code other than the four listed leaves the default
                // logo and loads nothing. Each case repeats the same steps with its own server
                // constant and alert prefix.
                if (preferanceManager.getString("station_code") != null) {
                    if (preferanceManager.getString("station_code").equals("38")) {
                        logoImage.setImageResource(R.drawable.ldc_logo);
                        boolean isServer = ServerCheck.isServerReachable(ServerConstan.LDC_IP_PORT, true);
                        if (isServer) {
                            new BranceTask(context, jBrance_autocom).getBranch();
                        } else
                            AlertDialogHelper.simpleAlert(Login_Activity.this, "Alpha Lab " + getResources().getString(R.string.server_connection));
                    } else if (preferanceManager.getString("station_code").equals("41")) {
                        logoImage.setImageResource(R.drawable.habib_diag);
                        boolean isServer = ServerCheck.isServerReachable(ServerConstan.HDC_IP_PORT, true);
                        if (isServer) {
                            new BranceTask(context, jBrance_autocom).getBranch();
                        } else
                            AlertDialogHelper.simpleAlert(Login_Activity.this, "Beta Lab " + getResources().getString(R.string.server_connection));
                    } else if (preferanceManager.getString("station_code").equals("43")) {
                        logoImage.setImageResource(R.drawable.mgh);
                        boolean isServer = ServerCheck.isServerReachable(ServerConstan.MGH_IP_PORT, true);
                        if (isServer) {
                            new BranceTask(context, jBrance_autocom).getBranch();
                        } else
                            AlertDialogHelper.simpleAlert(Login_Activity.this, "Gamma Clinic " + getResources().getString(R.string.server_connection));
                    } else if (preferanceManager.getString("station_code").equals("34")) {
                        logoImage.setImageResource(R.drawable.fair_logo);
                        boolean isServer = ServerCheck.isServerReachable(ServerConstan.FAIR_IP_PORT, true);
                        if (isServer) {
                            new BranceTask(context, jBrance_autocom).getBranch();
                        } else
                            AlertDialogHelper.simpleAlert(Login_Activity.this, "Delta Clinic " + getResources().getString(R.string.server_connection));
                    }

                }

                // Refills the three text fields from stored preferences, so a returning user sees
                // the last saved station, branch and user name.
                jLoginStation_autocom.setText(preferanceManager.getString("station"));
                jBrance_autocom.setText(preferanceManager.getString("brancename"));
                jLoginUserName.setText(preferanceManager.getString("username"));

                // Sets up the station choices; a pick lands in this activity's onItemClick.
                StationTask.stationSet(context, loginStationList, jLoginStation_autocom);

                // A branch pick saves the selected model's company id as "company" and the field
                // text as "brancename", replacing the empty value stored when the station changed.
                jBrance_autocom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Branch_Model branch_model = (Branch_Model) adapterView.getItemAtPosition(i);
                        branceName = branch_model.getBranch_name();
                        companyId = branch_model.getCompany_id();
                        preferanceManager.setString("company", companyId);
                        preferanceManager.setString("brancename", jBrance_autocom.getText().toString());

                    }
                });


                jLoginbutton.setOnClickListener(v -> {
                    view = v;
                    // The user name is upper-cased before the checks and before sending, so "ab"
                    // is sent as "AB"; the password is sent as typed.
                    userName = jLoginUserName.getText().toString().toUpperCase();
                    password = jLoginPassword.getText().toString();
                    // Checks run in the order branch, user name, password and stop at the first
                    // blank one; a password of two spaces is not empty and passes.
                    if (jBrance_autocom.getText().toString().isEmpty() || (jBrance_autocom.getText().toString().equalsIgnoreCase(""))) {
                        branch_layout_error.setError("Please choose a branch");
                    } else if (userName.isEmpty() || userName.equals("") || userName.equalsIgnoreCase("")) {
                        branch_layout_error.setError(null);
                        pass_layout_error.setError(null);
                        name_layout_error.setError("Blank Username");
                    } else if (password.isEmpty() || password.equals("") || password.equalsIgnoreCase("")) {
                        branch_layout_error.setError(null);
                        name_layout_error.setError(null);
                        pass_layout_error.setError("Blank Password");
                    } else {
                        // All three errors are cleared only once every field passes and the
                        // network is up.
                        if (Helpers.isNetworkAvailable(context)) {
                            branch_layout_error.setError(null);
                            name_layout_error.setError(null);
                            pass_layout_error.setError(null);
                        // Inside the lambda, this is the activity, so UserNameCheckTask receives
                        // the activity rather than the click listener; it runs on a new thread,
                        // off the UI thread.
                        new Thread(new UserNameCheckTask(view, this, userName, password)).start();
                        } else
                            Helpers.showOkayDialog(context, R.string.no_internet_connection);
                    }
                });
            } else
                AlertDialogHelper.simpleAlert(Login_Activity.this, "Root " + getResources().getString(R.string.server_connection));


        //===========UpdateCheaker===============
        onAppUpdate();
    }

    /**
     * Handles a station pick. With no network it only shows the dialog, and the hidden views stay
     * hidden; otherwise the views are shown first, even if the station's server then proves
     * unreachable or the code matches none of the four cases.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        LoginStation_model station_model = (LoginStation_model) adapterView.getItemAtPosition(i);
        if (Helpers.isNetworkAvailable(context)) {
            jbranchlayout.setVisibility(View.VISIBLE);
            name_layout_error.setVisibility(View.VISIBLE);
            pass_layout_error.setVisibility(View.VISIBLE);
            jLoginbutton.setVisibility(View.VISIBLE);

            // For a reachable server the order matters: the branch text is cleared before
            // "station" and "brancename" are saved and before BranceTask loads the new station's
            // branches, so a branch from the previous station can't carry over.
            if (station_model.getStation_code().equals("38")) {
                boolean isServer = ServerCheck.isServerReachable(ServerConstan.LDC_IP_PORT, true);
                if (isServer) {
                    logoImage.setImageResource(R.drawable.ldc_logo);
                    preferanceManager.setString("station_code", station_model.getStation_code());
                    preferanceManager.setBoolean("check", true);
                    jBrance_autocom.setText(null);
                    preferanceManager.setString("station", jLoginStation_autocom.getText().toString());
                    preferanceManager.setString("brancename", jBrance_autocom.getText().toString());
                    new BranceTask(context, jBrance_autocom).getBranch();

                } else {
                    AlertDialogHelper.simpleAlert(Login_Activity.this, "Alpha Lab " + getResources().getString(R.string.server_connection));
                    // On an unreachable server both the branch text and its adapter are removed,
                    // so branches listed for an earlier station can no longer be picked; the
                    // stored station code and flag stay as they were.
                    jBrance_autocom.setText(null);
                    jBrance_autocom.setAdapter(null);
                }
            } else if (station_model.getStation_code().equals("41")) {
                boolean isServer = ServerCheck.isServerReachable(ServerConstan.HDC_IP_PORT, true);
                if (isServer) {
                    logoImage.setImageResource(R.drawable.habib_diag);
                    preferanceManager.setString("station_code", station_model.getStation_code());
                    preferanceManager.setBoolean("check", true);
                    jBrance_autocom.setText(null);
                    preferanceManager.setString("station", jLoginStation_autocom.getText().toString());
                    // Written after the field was cleared, so "brancename" becomes empty until a
                    // branch is picked.
                    preferanceManager.setString("brancename", jBrance_autocom.getText().toString());
                    new BranceTask(context, jBrance_autocom).getBranch();

                } else {
                    AlertDialogHelper.simpleAlert(Login_Activity.this, "Beta Lab " + getResources().getString(R.string.server_connection));
                    jBrance_autocom.setText(null);
                    jBrance_autocom.setAdapter(null);
                }
            } else if (station_model.getStation_code().equals("43")) {
                boolean isServer = ServerCheck.isServerReachable(ServerConstan.MGH_IP_PORT, true);
                if (isServer) {
                    logoImage.setImageResource(R.drawable.mgh);
                    preferanceManager.setString("station_code", station_model.getStation_code());
                    preferanceManager.setBoolean("check", true);
                    jBrance_autocom.setText(null);
                    preferanceManager.setString("station", jLoginStation_autocom.getText().toString());
                    preferanceManager.setString("brancename", jBrance_autocom.getText().toString());
                    new BranceTask(context, jBrance_autocom).getBranch();


                } else {
                    AlertDialogHelper.simpleAlert(Login_Activity.this, "Gamma Clinic " + getResources().getString(R.string.server_connection));
                    jBrance_autocom.setText(null);
                    jBrance_autocom.setAdapter(null);
                }
            } else if (station_model.getStation_code().equals("34")) {
                boolean isServer = ServerCheck.isServerReachable(ServerConstan.FAIR_IP_PORT, true);
                if (isServer) {
                    logoImage.setImageResource(R.drawable.fair_logo);
                    preferanceManager.setString("station_code", station_model.getStation_code());
                    preferanceManager.setBoolean("check", true);
                    jBrance_autocom.setText(null);
                    preferanceManager.setString("station", jLoginStation_autocom.getText().toString());
                    preferanceManager.setString("brancename", jBrance_autocom.getText().toString());
                    new BranceTask(context, jBrance_autocom).getBranch();


                } else {
                    AlertDialogHelper.simpleAlert(Login_Activity.this, "Delta Clinic " + getResources().getString(R.string.server_connection));
                    jBrance_autocom.setText(null);
                    jBrance_autocom.setAdapter(null);
                }
            }
        } else
            Helpers.showOkayDialog(context, R.string.no_internet_connection);
    }




    /**
     * Only the view with id callBtn does anything: it starts a call through EmgCallHandle to the
     * fixed support number and shows a short red snackbar on the same view.
     */
    public void emergency_callBtn(View view) {
        switch (view.getId()) {
            case R.id.callBtn:
                EmgCallHandle.makeCall(Login_Activity.this,
                        "01700000000");
                ToastHelper.showSnackBarToast(view, "Software support(Helpdesk).", Snackbar.LENGTH_SHORT, Color.RED);
                break;
        }
    }

    /**
     * Creates the AppUpdateManager that onResume and onDestroy rely on, then asks Play for update
     * info asynchronously.
     */
    private void onAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(Login_Activity.this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // Only an available update that allows the flexible type starts the flow; an update
            // that allows only the immediate type, or no update, does nothing here.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE

            ) {

                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, Login_Activity.this, RC_APP_UPDATE);
                    } catch (IntentSender.SendIntentException e) {
                        // A failure to launch the update screen only skips this optional update.
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Built when the activity is constructed, so it exists before onResume registers it; it reacts
     * only to the DOWNLOADED status and ignores progress and failure states.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = installState -> {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // Flexible update downloaded; finish installing it
            promptUserToInstall();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on each resume and removed only in onDestroy.
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * completeUpdate asks Play Core to install the downloaded flexible update, which restarts the
     * app.
     */
    private void promptUserToInstall() {
        appUpdateManager.completeUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops install-state callbacks, so the manager no longer calls into this destroyed
        // activity.
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

}
