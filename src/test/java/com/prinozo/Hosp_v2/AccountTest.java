/*
 * Robolectric tests that sign a user in through stored preferences, open Menu_Activity, and drive
 * the dashboard, notification, more, information, change-password, profile and location screens
 * against a server started through StandIn. The helpers set up the session, switch
 * bottom-navigation tabs and read the fragment in R.id.fragment_container. They also idle the main
 * looper after each click so posted work runs before any assertion. Server answers arrive
 * asynchronously, so tests poll with StandIn.await for a visible effect such as a new adapter, a
 * filled field or a closed dialog. Some tests repoint the app's API interface or active server and
 * switch it back to the default server before going on.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.answerYes;
import static com.prinozo.Hosp_v2.StandIn.day;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Api.DEFAULT_Api_Interface;
import com.prinozo.Hosp_v2.Configure.ApiClient;
import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Task.login.UserNameCheckTask;
import com.prinozo.Hosp_v2.View.Billing.Bill_Cancle_Authorization_Activity;
import com.prinozo.Hosp_v2.View.Fragment.ChangePassword_Fragment;
import com.prinozo.Hosp_v2.View.Fragment.Info_Fragment;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.View.Map.My_Location_Activity;
import com.prinozo.Hosp_v2.View.Menu.Menu_Activity;
import com.prinozo.Hosp_v2.View.Profile.Profile_Activity;
import com.prinozo.Hosp_v2.utils.FragmentChangeHelper;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.Calendar;

import standin.StandInServer;

/**
 * Runs Android code on the JVM; activities are driven through their lifecycle with
 * Robolectric.buildActivity(...).setup().
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Stores the user as Login does (station Alpha Lab, branch 1), points the app at the stand-in, opens the menu. */
    private static Menu_Activity signedIn(String user, String userId, String personId, String password) {
        signIn(user, userId, personId, "1");
        PreferanceManager prefs = new PreferanceManager(RuntimeEnvironment.getApplication());
        // The change-password test relies on this stored value: a typed old password that differs
        // is refused before any request is made.
        prefs.setString("userpass", password);
        // The information test reads its title and logo through this station code, and later
        // overwrites it to check other stations.
        prefs.setString("station_code", "38");
        // setup() runs create, start and resume, so the menu's first fragment is attached when
        // this returns.
        return Robolectric.buildActivity(Menu_Activity.class).setup().get();
    }

    private static void tab(Menu_Activity menu, int item) {
        ((BottomNavigationView) menu.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Selecting the item fires the listener that swaps fragments; idling lets the posted
        // transaction commit before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(Menu_Activity menu) {
        // Idles first so a pending fragment replace has committed before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static int logo(View root) {
        // getCreatedFromResId gives the resource the drawable came from, so logos are compared by
        // resource id rather than by pixels.
        return shadowOf(((ImageView) root.findViewById(R.id.logoImage)).getDrawable()).getCreatedFromResId();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and waits for the grid's next adapter (every load sets a new one). */
    private static int reloaded(RecyclerView grid, Runnable action) {
        RecyclerView.Adapter<?> before = grid.getAdapter();
        action.run();
        // A finished load is detected by adapter identity, not item count, because a reload can
        // give the same count, as the dashboard's two four-row loads do.
        StandIn.await(() -> grid.getAdapter() != before);
        return grid.getAdapter().getItemCount();
    }

    private static Profile_Activity profile(Intent intent) {
        Profile_Activity screen = Robolectric.buildActivity(Profile_Activity.class, intent).setup().get();
        // Waits until the profile request has filled the first-name field, which marks the data as
        // shown.
        StandIn.await(() -> text(screen.getWindow().getDecorView(), R.id.prof_first_name).length() > 0);
        return screen;
    }

    @Test
    public void dashboardShowsTheDaysSectionTotalsAndReloadsForTheShownDate() {
        Menu_Activity menu = signedIn("ADMIN", "1", "1001", "admin123");
        tab(menu, R.id.dashboard);
        View dash = shown(menu).getView();
        RecyclerView grid = dash.findViewById(R.id.recyclerView_Dashboard);
        TextView date = dash.findViewById(R.id.singleDate_global);
        // The grid has no adapter until the first load finishes, so the asserts below wait for
        // one.
        StandIn.await(() -> grid.getAdapter() != null);
        assertEquals(day(0), date.getText().toString());
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("OPD", text(row(grid, 0), R.id.serviceText));
        assertEquals("1500.00", text(row(grid, 0), R.id.totalText));

        // the previous-day arrow: yesterday's four sections, Emergency among them
        assertEquals(4, reloaded(grid, () -> click(dash, R.id.global_decrement_calender)));
        assertEquals(day(-1), date.getText().toString());
        assertEquals("Emergency", text(row(grid, 3), R.id.serviceText));
        assertEquals("1500.00", text(row(grid, 3), R.id.totalText));
        // the reload button loads the shown date again
        assertEquals(4, reloaded(grid, () -> click(dash, R.id.reloadButton)));
        assertEquals(day(-1), date.getText().toString());
        // the next-day arrow goes back to today, and no further
        assertEquals(5, reloaded(grid, () -> click(dash, R.id.global_increment_calender)));
        RecyclerView.Adapter<?> today = grid.getAdapter();
        // A step past today is refused: a message appears, the date stays, and no load replaces
        // the adapter.
        click(dash, R.id.global_increment_calender);
        assertTrue(StandIn.shows(menu.getWindow().getDecorView(), "Data show only Previous"));
        assertEquals(day(0), date.getText().toString());
        // Reference equality proves that no reload happened after the refused step.
        assertTrue(today == grid.getAdapter());

        // a picked date with no collections gives an empty grid
        click(dash, R.id.singleDate_global);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_YEAR, -40);
        // Months pass straight through because DatePicker and Calendar both count them from zero.
        picker.updateDate(past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, reloaded(grid, () -> {
            // The positive button fires the date-set callback, which writes the date and starts
            // the reload; idling runs what it posted.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }));
        assertEquals(day(-40), date.getText().toString());
    }

    @Test
    public void notificationsListTheUsersItemsAndEachOpensItsScreen() {
        // The admin user gets two notification items, each of which starts a different activity
        // when its row is clicked.
        Menu_Activity admin = signedIn("ADMIN", "1", "1001", "admin123");
        tab(admin, R.id.nav_notification);
        RecyclerView items = shown(admin).getView().findViewById(R.id.notification_recyclerview);
        StandIn.await(() -> items.getAdapter() != null);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("Your profile is not updated", text(row(items, 0), R.id.notification_name));
        assertTrue(text(row(items, 1), R.id.notification_name).startsWith("Bill cancel requests waiting"));
        click(row(items, 0), R.id.notification_layout);
        // The shadow records started activities instead of launching them, so the intent's target
        // class is checked directly.
        assertEquals(Profile_Activity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
        click(row(items, 1), R.id.notification_layout);
        assertEquals(Bill_Cancle_Authorization_Activity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());

        // password never changed (NURSE, op 2) and password expired (DOCTOR, op 3) open Change Password
        String[][] users = {{"NURSE", "2", "1002", "You have never changed your password"},
                {"DOCTOR", "3", "1003", "Your password has expired"}};
        // Each of these users has exactly one password item, and it opens ChangePassword_Fragment
        // in the container instead of an activity.
        for (String[] u : users) {
            Menu_Activity menu = signedIn(u[0], u[1], u[2], "x");
            tab(menu, R.id.nav_notification);
            RecyclerView list = shown(menu).getView().findViewById(R.id.notification_recyclerview);
            StandIn.await(() -> list.getAdapter() != null);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(u[3], text(row(list, 0), R.id.notification_name));
            click(row(list, 0), R.id.notification_layout);
            assertTrue(shown(menu) instanceof ChangePassword_Fragment);
        }
    }

    @Test
    public void moreOpensProfileLocationInformationAndChangePassword() {
        Menu_Activity menu = signedIn("ADMIN", "1", "1001", "admin123");
        tab(menu, R.id.nav_more);
        RecyclerView more = shown(menu).getView().findViewById(R.id.more_recyclerview);
        // Rows are clicked by position, so the order of the more list is part of what this test
        // checks.
        row(more, 0).performClick();
        assertEquals(Profile_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        row(more, 2).performClick();
        assertEquals(My_Location_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        row(more, 3).performClick();
        Info_Fragment info = (Info_Fragment) shown(menu);
        // Calling the fragment's back handler returns to the more list, whose view is new, so the
        // grid is looked up again.
        info.toolbarBackArrow();
        RecyclerView again = shown(menu).getView().findViewById(R.id.more_recyclerview);
        row(again, 4).performClick();
        assertTrue(shown(menu) instanceof ChangePassword_Fragment);
    }

    @Test
    public void informationShowsTheBranchByStationAndEachCallButtonDialsItsNumber() {
        Menu_Activity menu = signedIn("ADMIN", "1", "1001", "admin123");
        // Opens the fragment directly rather than through the more tab.
        FragmentChangeHelper.changeFragment(menu, new Info_Fragment());
        View info = shown(menu).getView();
        // Polls until the loaded address text appears, showing that the station data has arrived.
        StandIn.await(() -> text(info, R.id.info_address).equals("15 Lake Road, Dhaka 1205"));
        assertEquals("Alpha Lab", text(info, R.id.info_title));
        assertEquals(R.drawable.ldc_logo, logo(info));
        assertEquals("Open 24 hours, 7 days a week", text(info, R.id.other_info));
        assertEquals("01 JAN 2005", text(info, R.id.info_openingDate));
        int[][] calls = {{R.id.faxCall, R.id.info_fax}, {R.id.hotlineCall, R.id.info_hotline},
                {R.id.appointmentCall, R.id.info_appointment}, {R.id.ambulanceCall, R.id.info_ambulance},
                {R.id.pharmacyCall, R.id.info_pharmacy}, {R.id.phathologyCall, R.id.info_phathology},
                {R.id.radiologyCall, R.id.info_Radiology}, {R.id.dialysisCall, R.id.info_Dialysis},
                {R.id.bloodBankCall, R.id.info_bloodBank}, {R.id.vaccinationCall, R.id.info_Vaccination}};
        // Each pair ties a call button to the text view holding its number; every button must dial
        // exactly the number shown beside it.
        for (int[] c : calls) {
            click(info, c[0]);
            Intent dial = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            // The dial intent is only recorded, and its tel: URI must carry the shown text
            // unchanged.
            assertEquals("tel:" + text(info, c[1]), dial.getData().toString());
        }
        assertEquals("10601", text(info, R.id.info_hotline));

        // another station's logo and title; a station without one keeps the layout's title
        Object[][] stations = {{"43", R.drawable.mgh, "Gamma Clinic"}, {"34", R.drawable.ic_status, "Information"}};
        for (Object[] s : stations) {
            // Storing another station code and rebuilding the fragment is enough to change title
            // and logo. The second station keeps the layout's own title.
            new PreferanceManager(menu).setString("station_code", (String) s[0]);
            FragmentChangeHelper.changeFragment(menu, new Info_Fragment());
            View other = shown(menu).getView();
            assertEquals(s[2], text(other, R.id.info_title));
            assertEquals(s[1], logo(other));
        }
    }

    @Test
    public void changePasswordChecksItsFieldsThenStoresTheNewPasswordForTheNextSignIn() throws Exception {
        Menu_Activity menu = signedIn("ACCOUNTANT", "801", "1801", "acc12345");
        FragmentChangeHelper.changeFragment(menu, new ChangePassword_Fragment());
        View form = shown(menu).getView();
        TextView old = form.findViewById(R.id.old_password), fresh = form.findViewById(R.id.new_password),
                confirm = form.findViewById(R.id.confirm_password), oldError = form.findViewById(R.id.error_oldPassText);

        // Blank fields are reported one at a time in the order old, new, confirm, each filled in
        // before the next click.
        click(form, R.id.passChangeBtn);
        assertEquals("This field can not be blank", old.getError().toString());
        old.setText("acc12345");
        click(form, R.id.passChangeBtn);
        assertEquals("This field can not be blank", fresh.getError().toString());
        fresh.setText("newpass1");
        click(form, R.id.passChangeBtn);
        assertEquals("This field can not be blank", confirm.getError().toString());

        // A wrong old password shows the separate inline error view rather than a field error.
        old.setText("wrong");
        confirm.setText("newpass1");
        click(form, R.id.passChangeBtn);
        assertEquals(View.VISIBLE, oldError.getVisibility());
        assertEquals("Old-Password do not match!", oldError.getText().toString());

        // The old-password error is hidden again before the new/confirm mismatch is reported as a
        // message.
        old.setText("acc12345");
        confirm.setText("newpass2");
        click(form, R.id.passChangeBtn);
        assertEquals(View.GONE, oldError.getVisibility());
        assertTrue(StandIn.shows(menu.getWindow().getDecorView(), "New and Confirm passwords do not match. Please try again !"));

        // the server does not answer: the busy dialog closes and the error is shown
        confirm.setText("newpass1");
        // Binding port 0 takes a free port, and closing it leaves nothing listening there, so the
        // next request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            // Replaces the shared API interface, so the change request below goes to the closed
            // port.
            API_Constaint.CONNECT_API_INTERFACE = ApiClient.getClient("127.0.0.1", String.valueOf(closed.getLocalPort())).create(DEFAULT_Api_Interface.class);
        }
        click(form, R.id.passChangeBtn);
        // A confirmation dialog comes first; answerYes presses its positive button.
        assertEquals("are you sure change Password?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerYes();
        Dialog busy = ShadowDialog.getLatestDialog();
        // Even a failed request must close the busy dialog.
        StandIn.await(() -> !busy.isShowing());
        // Switches the app back to the running test server before the retry, which must then
        // succeed.
        assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));

        click(form, R.id.passChangeBtn);
        answerYes();
        // Polls for the success message because another alert can be the latest one while the
        // request is in flight.
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Password changed"));
        assertEquals("Password changed successfully.\nLogout and check new password?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answerYes();
        // Agreeing to log out starts Login_Activity.
        assertEquals(Login_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // signing in again: the old password is refused, the new one opens the menu
        View button = form.findViewById(R.id.passChangeBtn);
        // The login task is driven directly with the old and then the new password, so what is
        // checked is the password now stored on the server.
        new UserNameCheckTask(button, menu, "ACCOUNTANT", "acc12345").run();
        StandIn.await(() -> StandIn.shows(menu.getWindow().getDecorView(), "Incorrect Password. Please try again !"));
        // A refused sign-in must start no activity.
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        new UserNameCheckTask(button, menu, "ACCOUNTANT", "newpass1").run();
        // peekNextStartedActivity leaves the intent in place for the next line's
        // getNextStartedActivity.
        StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals(Menu_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsTheServersFieldsAndMarksTheOnesLeftOut() {
        Menu_Activity menu = signedIn("NURSE", "2", "1002", "nurse123");
        tab(menu, R.id.nav_more);
        row(shown(menu).getView().findViewById(R.id.more_recyclerview), 0).performClick();
        View p = profile(shadowOf(menu).getNextStartedActivity()).getWindow().getDecorView();
        assertEquals("Salma", text(p, R.id.prof_first_name));
        assertEquals("(Salma)", text(p, R.id.prof_nickName));
        assertEquals("1990-09-02", text(p, R.id.prof_birthDate));
        assertEquals("01711000002", text(p, R.id.prof_mobileNO));
        assertEquals("Staff Quarter 3, Dhaka", text(p, R.id.prof_presentAdrs));
        assertEquals("Village Rupsha, Khulna", text(p, R.id.prof_permanentAddress));
        assertEquals("Nursing", text(p, R.id.prof_departmentName));
        // Fields this user's profile leaves out must show their error marker; fields the server
        // sent keep it hidden.
        int[] leftOut = {R.id.passportNO_error, R.id.driverLicence_error, R.id.tinNo_error, R.id.designation_error,
                R.id.pabx_bg_error, R.id.loginTime_error, R.id.logoutTime_error, R.id.emailOffice_error};
        int[] given = {R.id.permanentAddress_error, R.id.nationalID_error, R.id.joindate_error, R.id.department_error,
                R.id.report_error, R.id.birthDate_error};
        for (int id : leftOut) {
            // The resource entry name is the assertion message, so a failure names the view that
            // was wrong.
            assertEquals(p.getResources().getResourceEntryName(id), View.VISIBLE, p.findViewById(id).getVisibility());
        }
        for (int id : given) {
            assertEquals(p.getResources().getResourceEntryName(id), View.GONE, p.findViewById(id).getVisibility());
        }
    }

    @Test
    public void profileMarksFieldsThatComeBackEmptyAndAnErrorAnswerClosesTheBusyDialog() throws Exception {
        // Two extra servers are started from the same data. One has two profile fields set to
        // empty text. The other has the profile table dropped, so the profile request fails.
        StandInServer emptied = StandIn.startOwn("account.sql",
                "UPDATE person_profile SET national_id = '', tin_no = '' WHERE person_id = 1801;");
        StandInServer broken = StandIn.startOwn("account.sql", "DROP TABLE person_profile;");
        try {
            signedIn("ACCOUNTANT", "801", "1801", "acc12345");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), Profile_Activity.class);
            // The app is switched to the emptied server before the profile screen opens.
            assertTrue(ServerCheck.isServerReachable(emptied.getAddress(), true));
            View p = profile(open).getWindow().getDecorView();
            assertEquals(View.VISIBLE, p.findViewById(R.id.nationalID_error).getVisibility());
            assertEquals(View.VISIBLE, p.findViewById(R.id.tinNo_error).getVisibility());
            // Fields that come back as empty text are marked like missing ones, while the
            // department, which has data, stays unmarked.
            assertEquals(View.GONE, p.findViewById(R.id.department_error).getVisibility());

            assertTrue(ServerCheck.isServerReachable(broken.getAddress(), true));
            Robolectric.buildActivity(Profile_Activity.class, open).setup();
            // The failing profile request must still close the busy dialog.
            StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The finally block returns the app to the default server even if an assertion fails,
            // before both extra servers are stopped.
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
            emptied.stop();
            broken.stop();
        }
    }

    @Test
    public void profileUpdateChecksTheNumbersAndTheReopenedProfileShowsTheStoredChange() {
        signedIn("ACCOUNTANT", "801", "1801", "acc12345");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Profile_Activity.class);
        Profile_Activity screen = profile(open);

        // all fields mode
        click(screen.getWindow().getDecorView(), R.id.primarydataUpdate_layout);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextInputLayout mobileLayout = dialog.findViewById(R.id.mobileNumber_layout), emergencyLayout = dialog.findViewById(R.id.emergencyNumber_layout);
        TextView mobile = dialog.findViewById(R.id.update_mobileNumber), emergency = dialog.findViewById(R.id.update_emergencyNumber);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.primary_updateLayout).getVisibility());
        assertEquals("Nayeem", text(dialog, R.id.update_nickName));
        // A ten-digit mobile number is refused with an error on its input layout.
        mobile.setText("0171234567");
        click(dialog, R.id.profileUpdateBtn);
        assertEquals("please enter valid mobile number.", mobileLayout.getError().toString());
        mobile.setText("01722000801");
        emergency.setText("01212345678");
        // The emergency number is refused despite its eleven digits, and the corrected mobile
        // number's error is cleared.
        click(dialog, R.id.profileUpdateBtn);
        assertEquals("please enter valid mobile number.", emergencyLayout.getError().toString());
        assertFalse(mobileLayout.isErrorEnabled());
        emergency.setText("+8801822000801");
        ((TextView) dialog.findViewById(R.id.update_fname)).setText("Naeem");
        click(dialog, R.id.profileUpdateBtn);
        // A successful update finishes this screen and starts a fresh profile screen, read below
        // from the shadow.
        StandIn.await(() -> screen.isFinishing());
        assertEquals("Update successful", ShadowToast.getTextOfLatestToast());
        Profile_Activity second = profile(shadowOf(screen).getNextStartedActivity());
        View p = second.getWindow().getDecorView();
        assertEquals("01722000801", text(p, R.id.prof_mobileNO));
        assertEquals("+8801822000801", text(p, R.id.prof_emergencyContact));
        assertEquals("Naeem", text(p, R.id.prof_first_name));
        // The nick name keeps its old value because it was not edited.
        assertEquals("(Nayeem)", text(p, R.id.prof_nickName));

        // the other mode keeps the shown names, whatever is typed into their inputs
        click(p, R.id.update_all_layoutID);
        View dialog2 = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The other mode shows the secondary layout; its name inputs are ignored, so only the
        // number change is stored.
        assertEquals(View.VISIBLE, dialog2.findViewById(R.id.secoundary_updatelayout).getVisibility());
        ((TextView) dialog2.findViewById(R.id.update_fname)).setText("Other");
        ((TextView) dialog2.findViewById(R.id.update_mobileNumber)).setText("8801733000801");
        click(dialog2, R.id.profileUpdateBtn);
        StandIn.await(() -> second.isFinishing());
        View p2 = profile(shadowOf(second).getNextStartedActivity()).getWindow().getDecorView();
        assertEquals("8801733000801", text(p2, R.id.prof_mobileNO));
        assertEquals("Naeem", text(p2, R.id.prof_first_name));
    }

    @Test
    public void myLocationShowsTheLastKnownFixOrAsksForTheMapApp() {
        // Only fine location is granted; hasPermission accepts either grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.8103);
        fix.setLongitude(90.4125);
        // The fix needs a time because showLocation compares fixes from the two providers by time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Activity here = Robolectric.buildActivity(My_Location_Activity.class).setup().get();
        assertEquals("Latitude: 23.8103", text(here.getWindow().getDecorView(), R.id.location_latitude));
        assertEquals("Longitude: 90.4125", text(here.getWindow().getDecorView(), R.id.location_longitude));

        // Clearing the GPS fix leaves neither provider with one, so the next screen takes the
        // not-available branch and shows the map-app alert.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Robolectric.buildActivity(My_Location_Activity.class).setup();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(StandIn.shows(alert.getWindow().getDecorView(), "Please Goto Phone Google map!!!"));
    }
}
