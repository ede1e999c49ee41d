/*
 * Exercises the signed-in menu under Robolectric: the modules each user sees, each module's hub
 * and its report list, swipe-to-remove with undo in the MIS hub, the notification badge and three
 * ways to sign out. signedIn stores a user through StandIn.signIn and sets up Menu_Activity.
 * opened reads the next started intent, first from the activity's shadow and then from the
 * application's. Each test starts from its own sign-in. Reading an intent consumes it, so the
 * sign-out test reads one intent per route.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.answerYes;
import static com.prinozo.Hosp_v2.StandIn.loadedList;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinozo.Hosp_v2.Model.home.HomeItemMenu_model;
import com.prinozo.Hosp_v2.Task.home.HomeMenuItems_Task;
import com.prinozo.Hosp_v2.View.Billing.Billing_PatientFinancials_Activity;
import com.prinozo.Hosp_v2.View.Doctors_Module.Doctors_module_Activity;
import com.prinozo.Hosp_v2.View.Fragment.Home_Fragment;
import com.prinozo.Hosp_v2.View.HR.Hr_Activity;
import com.prinozo.Hosp_v2.View.IPD.IN_patients_IPD_Activity;
import com.prinozo.Hosp_v2.View.LIS.Pathology_Laboratory_LIS_Activity;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.View.MIS.Management_Information_System_MIS_Activity;
import com.prinozo.Hosp_v2.View.MIS.Referral_List_Activity;
import com.prinozo.Hosp_v2.View.Menu.Menu_Activity;
import com.prinozo.Hosp_v2.View.OPD.OPD_Activity;
import com.prinozo.Hosp_v2.View.Patient_EMR.PatientEMR_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.Pharmacy_Activity;
import com.prinozo.Hosp_v2.View.RIS.RIS_DayWise_service_count_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.Staff_corporate_B2B_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Activities are built and driven on the test thread, and work posted to the main looper runs only
 * when a test idles or advances it.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /** Stores the user as Login does, points the app at the stand-in as picking a station does, opens the menu. */
    private static Menu_Activity signedIn(String user, String userId, String personId) {
        signIn(user, userId, personId, "1");
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached before callers look for its list.
        return Robolectric.buildActivity(Menu_Activity.class).setup().get();
    }

    /**
     * Returns the intent of the next activity started from that screen, or null when nothing was
     * started. Each call removes the intent it returns, so two calls never see the same start.
     */
    private static Intent opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A start made through the application context is recorded on the application's shadow,
        // not the activity's, so that queue is the fallback.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListsTheModulesAndEachOpensItsHubWithItsReports() {
        // Maps each menu id a module row puts in its intent to the hub screen it must open. All
        // eleven ids must be present because the loop below looks up each one.
        Map<Integer, Class<?>> hubs = new LinkedHashMap<>();
        hubs.put(11062, PatientEMR_Activity.class);
        hubs.put(11145, Staff_corporate_B2B_Activity.class);
        hubs.put(11106, Billing_PatientFinancials_Activity.class);
        hubs.put(11001, OPD_Activity.class);
        hubs.put(11002, IN_patients_IPD_Activity.class);
        hubs.put(11003, Pathology_Laboratory_LIS_Activity.class);
        hubs.put(11021, RIS_DayWise_service_count_Activity.class);
        hubs.put(11098, Doctors_module_Activity.class);
        hubs.put(11033, Management_Information_System_MIS_Activity.class);
        hubs.put(11025, Pharmacy_Activity.class);
        hubs.put(11037, Hr_Activity.class);

        // ADMIN is expected to see every module, one row per map entry.
        Menu_Activity menu = signedIn("ADMIN", "1", "1001");
        RecyclerView modules = loadedList(menu);
        assertEquals(11, modules.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            // Each click is read back at once, so the intent checked is the one this row started.
            row(modules, i).performClick();
            Intent hub = opened(menu);
            // The id the row sends picks the expected class, so row order does not have to match
            // the map's order.
            int id = hub.getIntExtra("menu_id", 0);
            assertEquals(hubs.get(id).getName(), hub.getComponent().getClassName());
            assertTrue(hub.getStringExtra("menu_name").length() > 0);
            // The RIS hub is checked only for its intent. For the other ten, the hub is built from
            // that same intent and must fill its report list.
            if (id != 11021) {
                // asSubclass narrows the map's Class<?> so buildActivity accepts it, and passing
                // hub gives the screen the extras the row set.
                Activity screen = Robolectric.buildActivity(hubs.get(id).asSubclass(Activity.class), hub).setup().get();
                assertTrue(loadedList(screen).getAdapter().getItemCount() > 0);
            }
        }
    }

    @Test
    public void aUserWithFewerRightsSeesFewerModulesAndAnUnknownIdOnlyShowsIt() {
        // A second user, expected to see only four modules.
        Menu_Activity menu = signedIn("NURSE", "2", "1002");
        RecyclerView modules = loadedList(menu);
        assertEquals(4, modules.getAdapter().getItemCount());

        // The home fragment is fetched so the task can be built with the same view, activity, list
        // and fragment the screen uses.
        Home_Fragment home = (Home_Fragment) menu.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // getSelectedItems is called with id 99, which has no hub. It must only toast the id and
        // start nothing.
        new HomeMenuItems_Task(home.getView(), menu, modules, home).getSelectedItems(new HomeItemMenu_model(99, 1, "Other"));
        assertEquals("ID 99", ShadowToast.getTextOfLatestToast());
        assertEquals(null, opened(menu));
    }

    @Test
    public void aHubOpensAReportAndASwipedRowComesBackOnUndo() {
        // Builds the intent a home row would build for the MIS module, so the hub opens directly.
        Intent hub = new Intent(RuntimeEnvironment.getApplication(), Management_Information_System_MIS_Activity.class)
                .putExtra("menu_id", 11033).putExtra("menu_name", "MIS");
        // The sign-in is stored before the hub is set up, because its report list is loaded by
        // then.
        signedIn("ADMIN", "1", "1001");
        Activity mis = Robolectric.buildActivity(Management_Information_System_MIS_Activity.class, hub).setup().get();
        RecyclerView reports = loadedList(mis);
        assertEquals(16, reports.getAdapter().getItemCount());

        // The first report row must open the referral list and carry its name as the menu name.
        row(reports, 0).performClick();
        Intent report = opened(mis);
        assertEquals(Referral_List_Activity.class.getName(), report.getComponent().getClassName());
        assertEquals("Referral List", report.getStringExtra("menu_name"));

        View first = row(reports, 0);
        // The swipe runs along the row's vertical middle, measured in the list's coordinates.
        float y = first.getY() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A drag built by hand: down at x 10, then 33 moves from x 30 to 990 in steps of 30, with
        // event times 30 ms apart, then up at x 1000. That is about one pixel per millisecond to
        // the right.
        reports.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x <= 1000; x += 30) {
            reports.dispatchTouchEvent(MotionEvent.obtain(down, down + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        reports.dispatchTouchEvent(MotionEvent.obtain(down, down + 1010, MotionEvent.ACTION_UP, 1000, y, 0));
        // Advances the main looper's clock by a second so the swipe animation and the row removal
        // finish before the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(15, reports.getAdapter().getItemCount());

        // The snackbar shown after the removal is found in the window's view tree, and its action
        // view is the undo button.
        View undo = StandIn.find(mis.getWindow().getDecorView(), com.google.android.material.snackbar.SnackbarContentLayout.class).getActionView();
        assertEquals("UNDO", ((android.widget.TextView) undo).getText().toString());
        undo.performClick();
        assertEquals(16, reports.getAdapter().getItemCount());
    }

    @Test
    public void theNotificationBadgeShowsTheServersCount() {
        Menu_Activity menu = signedIn("ADMIN", "1", "1001");
        BottomNavigationView bottom = menu.findViewById(R.id.bottom_navigation);
        // The count arrives after the menu opens, so the test waits until the notification item
        // shows the server's 2 instead of checking once.
        StandIn.await(() -> StandIn.shows(bottom.findViewById(R.id.nav_notification), "2"));
    }

    @Test
    public void signingOutFromHomeBackAndMoreReturnsToLogin() {
        Menu_Activity menu = signedIn("ADMIN", "1", "1001");
        // Tapping the power button and then answering yes in the confirm dialog must start login.
        menu.findViewById(R.id.powerBtn).performClick();
        answerYes();
        assertEquals(Login_Activity.class.getName(), opened(menu).getComponent().getClassName());

        // opened consumed the previous intent, so this check sees only the start caused by the
        // back press.
        menu.onBackPressed();
        answerYes();
        assertEquals(Login_Activity.class.getName(), opened(menu).getComponent().getClassName());

        ((BottomNavigationView) menu.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_more);
        // Idling commits the tab's fragment change, so its list is in the container before row 5,
        // the sign-out row, is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        row(StandIn.find(menu.findViewById(R.id.fragment_container), RecyclerView.class), 5).performClick();
        answerYes();
        assertEquals(Login_Activity.class.getName(), opened(menu).getComponent().getClassName());
    }
}
