/*
 * Opens each part 1 MIS report as a user does: it clicks the report's row in a newly built MIS hub
 * and starts the screen from the intent that click produced. Each test then checks row counts,
 * totals, searches and date changes against the seeded data. rows() is the main wait. It polls
 * every 20 ms for up to a minute, idling the main looper so answers from background work reach the
 * list, until the adapter exists and holds the expected count. Two tests run against a server of
 * their own and check the shared one again in finally.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.loaded;
import static com.prinozo.Hosp_v2.StandIn.openHub;
import static com.prinozo.Hosp_v2.StandIn.pickDate;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.search;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.View.MIS.Management_Information_System_MIS_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.StandInServer;

/** MIS reports, part 1: each opened from the MIS hub as PatientEMR_Task opens it, signed in as ADMIN of company 1. */
@RunWith(RobolectricTestRunner.class)
public class MisTest {

    /**
     * ISO yyyy-MM-dd, read once when the class loads. Rows for today are expected to show it.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Before
    public void signIn() {
        StandIn.signIn();
    }

    /**
     * Builds a new hub on each call, with the MIS menu id and name, and returns its list through
     * StandIn.loaded.
     */
    private static RecyclerView hubList() {
        Activity hub = openHub(Management_Information_System_MIS_Activity.class, 11033, "MIS");
        return loaded(hub.findViewById(R.id.recyclerView_managementInfo));
    }

    /**
     * A hub row's label is the report name that open matches on.
     */
    private static String name(View row) {
        return text(row, R.id.more_textView);
    }

    /** Taps the hub's row of that report and starts the screen with the intent the tap built. */
    private static Activity open(String report) {
        // Rows are checked in order, and the first whose label equals the name is clicked.
        RecyclerView list = hubList();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (name(row).equals(report)) {
                row.performClick();
                // The list's context is the hub activity, whose shadow records the start.
                Activity hub = (Activity) list.getContext();
                Intent next = shadowOf(hub).getNextStartedActivity();
                assertEquals(report, next.getStringExtra("menu_name"));
                return StandIn.open(next);
            }
        }
        // Reached only when no row's label matches.
        throw new AssertionError("no report " + report);
    }

    /** The list once it holds that many rows. */
    private static RecyclerView rows(Activity screen, int listId, int count) {
        RecyclerView list = screen.findViewById(listId);
        long end = System.currentTimeMillis() + 60000;   // StandIn.await's wait, longer: the shared cores may be busy
        // A null adapter keeps the wait going, so a count of 0 means an adapter with no rows.
        // Screens that leave the adapter null are checked with StandIn.await instead.
        while (list.getAdapter() == null || list.getAdapter().getItemCount() != count) {
            // On timeout, the message gives the count the list had reached.
            assertTrue(count + " rows expected, shown: " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount()),
                    System.currentTimeMillis() < end);
            try {
                // The sleep gives background threads time to answer, and the idle that follows
                // runs what they posted to the main thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void theHubListsThePart1Reports() {
        RecyclerView list = hubList();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.append(name(row(list, i))).append('|');
        }
        // Each name must be followed by '|', so it has to end a row's label. Other reports in the
        // hub are not checked.
        for (String report : new String[]{"Day-wise Registration Summary", "Day-wise Registration Detail",
                "Location-wise Registration Summary", "Day-wise Collection", "Service Group-wise Collection",
                "User-wise Collection", "Service Type-wise Collection", "Pathology Day-wise Service Count",
                "Radiology Day-wise Service Count", "Bill/Service Cancel Log", "OPD Due Bills"}) {
            assertTrue(report, names.toString().contains(report + "|"));
        }
    }

    @Test
    public void registrationSummaryCountsTheCompanysPatientsOfEachDay() {
        Activity screen = open("Day-wise Registration Summary");
        // Only today's row is expected in the default range.
        View today = row(rows(screen, R.id.patientViewSummaryRecyclerview, 1), 0);
        assertTrue(StandIn.shows(today, TODAY));
        assertTrue(StandIn.shows(today, "3"));   // company 2's patient of today is not counted
    }

    @Test
    public void registrationDetailListsTheRangesPatientsAndSearchesThem() {
        Activity screen = open("Day-wise Registration Detail");
        RecyclerView list = rows(screen, R.id.recyclerView_daywiseReg, 4);
        assertTrue(StandIn.shows(row(list, 0), "Abdul Karim"));
        // Pairs of query and expected rows. Lower-case and upper-case text, an id, a phone prefix
        // and a referrer each narrow the list, and an empty query brings back all four.
        String[][] searches = {{"mirpur", "2"}, {"SHIRIN", "1"}, {"900003", "1"}, {"01811", "1"}, {"dr. hasan", "1"},
                {"nobody", "0"}, {"", "4"}};
        for (String[] s : searches) {
            search(screen, s[0]);
            // Each query waits for its own count before the next one is typed.
            rows(screen, R.id.recyclerView_daywiseReg, Integer.parseInt(s[1]));
        }
    }

    @Test
    public void locationSummaryCountsPatientsPerLocation() {
        Activity screen = open("Location-wise Registration Summary");
        assertEquals(screen, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());   // the busy dialog has a window to show in
        RecyclerView list = rows(screen, R.id.locationwiseRegsummary_recyclerview, 2);
        // Location labels are matched with a leading space, and 2 and 1 are the counts for each
        // location.
        assertTrue(StandIn.shows(row(list, 0), " Mirpur") && StandIn.shows(row(list, 0), "2"));
        assertTrue(StandIn.shows(row(list, 1), " Dhanmondi") && StandIn.shows(row(list, 1), "1"));
    }

    @Test
    public void dayWiseCollectionSumsEachDayAndTheTotal() {
        Activity screen = open("Day-wise Collection");
        View today = row(rows(screen, R.id.dayWiseCollectionRecyclerview, 1), 0);
        // Amounts have grouping commas. Today's 2,850 is also the whole total, since the default
        // range holds only today.
        assertTrue(StandIn.shows(today, TODAY) && StandIn.shows(today, "2,850"));
        assertEquals("Total 2,850/-", text(screen, R.id.totalSum));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.totalSum).getVisibility());
    }

    @Test
    public void dayWiseCollectionTotalsTheDaysOfTheRangeWhenADayHasNoAmount() throws Exception {
        // a server of its own whose payment of 4 days ago has no amount recorded, so the shared one keeps its rows
        StandInServer own = StandIn.startOwn("mis.sql", "ALTER TABLE mis_payment ALTER COLUMN amount SET NULL;"
                + " INSERT INTO mis_payment (line_id, pay_date, amount, received_by) VALUES (1, DATEADD(DAY, -4, CURRENT_DATE), NULL, 1);");
        try {
            // The new server is checked before the report opens.
            assertTrue(ServerCheck.isServerReachable(own.getAddress(), true));
            Activity screen = open("Day-wise Collection");
            rows(screen, R.id.dayWiseCollectionRecyclerview, 1);
            // From four days ago, five day rows are expected, the day with no amount among them.
            pickDate(screen.findViewById(R.id.FromdateTex_global), -4);
            rows(screen, R.id.dayWiseCollectionRecyclerview, 5);
            assertEquals("Total 6,400/-", text(screen, R.id.totalSum));
        } finally {
            own.stop();
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
        }
    }

    @Test
    public void serviceGroupCollectionCountsAndSumsEachGroup() {
        Activity screen = open("Service Group-wise Collection");
        RecyclerView list = rows(screen, R.id.serviceWiseCollectionRecyclerview, 3);
        View pathology = row(list, 1);
        // Row 1 is Pathology, with a count of 4 and 750 collected.
        assertTrue(StandIn.shows(pathology, "Pathology") && StandIn.shows(pathology, "4") && StandIn.shows(pathology, "750"));
        assertEquals("Total 2,850/-", text(screen, R.id.totalSum));
    }

    @Test
    public void userCollectionSumsEachUserAndSearchesByUser() {
        Activity screen = open("User-wise Collection");
        RecyclerView list = rows(screen, R.id.recyclerView_userWise, 2);
        // ADMIN's 2,050 plus the other user's 800 gives the 2,850 total.
        assertTrue(StandIn.shows(row(list, 0), "ADMIN") && StandIn.shows(row(list, 0), "2,050"));
        assertEquals("Total 2,850/-", text(screen, R.id.totalSum));
        search(screen, "nurse");
        // A lowercase user search leaves that user's single row.
        assertTrue(StandIn.shows(row(rows(screen, R.id.recyclerView_userWise, 1), 0), "800"));
    }

    @Test
    public void serviceTypeCollectionSumsEachType() {
        Activity screen = open("Service Type-wise Collection");
        RecyclerView list = rows(screen, R.id.serviceTypeWiseCollectionRecyclerview, 5);
        // Five service types, the second being Haematology at 550, adding up to the same 2,850.
        assertTrue(StandIn.shows(row(list, 1), "Haematology") && StandIn.shows(row(list, 1), "550"));
        assertEquals("Total 2,850/-", text(screen, R.id.totalSum));
    }

    @Test
    public void pathologyCountsServicesPerDayAndUserOrSaysNoneFound() {
        Activity screen = open("Pathology Day-wise Service Count");
        // Today's range gives two rows, the second being the nurse's count of 3.
        RecyclerView list = rows(screen, R.id.pathologyDayServiceCountRecyclerview, 2);
        assertTrue(StandIn.shows(row(list, 1), "NURSE") && StandIn.shows(row(list, 1), "3"));
        assertEquals(View.GONE, screen.findViewById(R.id.global_data_not_found_text).getVisibility());
        // From twenty days ago there are five rows. Ending the range fifteen days ago leaves none,
        // which shows as an empty adapter plus the not-found text.
        pickDate(screen.findViewById(R.id.FromdateTex_global), -20);
        rows(screen, R.id.pathologyDayServiceCountRecyclerview, 5);
        pickDate(screen.findViewById(R.id.ToDateTex_global), -15);
        rows(screen, R.id.pathologyDayServiceCountRecyclerview, 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.global_data_not_found_text).getVisibility());
    }

    @Test
    public void radiologyCountsServicesPerDayWithTheTotalOrSaysNoneFound() {
        Activity screen = open("Radiology Day-wise Service Count");
        // Radiology's total is a count but is still written with the /- suffix.
        assertTrue(StandIn.shows(row(rows(screen, R.id.radiologyDayServiceCountRecyclerview, 1), 0), "2"));
        assertEquals("Total 2/-", text(screen, R.id.totalSum));
        pickDate(screen.findViewById(R.id.FromdateTex_global), -20);
        rows(screen, R.id.radiologyDayServiceCountRecyclerview, 4);
        // An empty range leaves this screen's adapter null, so the wait is on the alert view
        // rather than on rows. The total hides and a toast reports no data.
        pickDate(screen.findViewById(R.id.ToDateTex_global), -15);
        StandIn.await(() -> screen.findViewById(R.id.data_alert_id).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) screen.findViewById(R.id.radiologyDayServiceCountRecyclerview)).getAdapter());
        assertEquals(View.GONE, screen.findViewById(R.id.totalSum).getVisibility());
        assertEquals("Data not found!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelLogListsTheRangesCancellationsAndATapExpandsOne() {
        Activity screen = open("Bill/Service Cancel Log");
        // One cancellation in range, which the count label also shows.
        RecyclerView list = rows(screen, R.id.serviceCancelLogRecyclerview, 1);
        assertEquals("1", text(screen, R.id.item_count_text));
        View cancelled = row(list, 0);
        assertTrue(StandIn.shows(cancelled, "Blood Grouping") && StandIn.shows(cancelled, "810001"));
        assertEquals(View.GONE, cancelled.findViewById(R.id.cancelLog_expandableLayout).getVisibility());
        // The tap expands the row. The row is looked up again afterwards because the adapter may
        // bind it anew.
        cancelled.performClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cancelLog_expandableLayout).getVisibility());
        assertTrue(StandIn.shows(row(list, 0), "Test not needed"));
    }

    @Test
    public void opdDueBillsOfTheDayFollowThePickedDayAndTheArrowsAndSearch() {
        Activity screen = open("OPD Due Bills");
        // Today's two due bills total 700.
        rows(screen, R.id.recyclerView_OPD, 2);
        assertEquals("Total 700/-", text(screen, R.id.totalSum));
        // Search matches service text and bill numbers alike.
        search(screen, "ultra");
        assertTrue(StandIn.shows(row(rows(screen, R.id.recyclerView_OPD, 1), 0), "810003"));
        search(screen, "810009");
        assertTrue(StandIn.shows(row(rows(screen, R.id.recyclerView_OPD, 1), 0), "200/-"));
        search(screen, "");
        rows(screen, R.id.recyclerView_OPD, 2);

        // The left arrow moves one day back (one bill, 500), and the right arrow returns to today
        // (two bills, 700).
        screen.findViewById(R.id.global_decrement_calender).performClick();
        assertTrue(StandIn.shows(row(rows(screen, R.id.recyclerView_OPD, 1), 0), "810005"));
        assertEquals("Total 500/-", text(screen, R.id.totalSum));
        screen.findViewById(R.id.global_increment_calender).performClick();
        rows(screen, R.id.recyclerView_OPD, 2);
        assertEquals("Total 700/-", text(screen, R.id.totalSum));

        // Picking a day directly: two days back has one 200 bill. Three days back leaves the
        // adapter null and hides the total.
        pickDate(screen.findViewById(R.id.singleDate_global), -2);
        assertTrue(StandIn.shows(row(rows(screen, R.id.recyclerView_OPD, 1), 0), "810007"));
        assertEquals("Total 200/-", text(screen, R.id.totalSum));
        pickDate(screen.findViewById(R.id.singleDate_global), -3);   // that day's bills are paid in full
        StandIn.await(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView_OPD)).getAdapter() == null);
        assertEquals(View.GONE, screen.findViewById(R.id.totalSum).getVisibility());
    }

    @Test
    public void everyRangeReportReloadsForTheRangeTheScreenShows() {
        // report, list, rows for 3 days ago..today (after picking the from date), rows for 3 days ago..yesterday
        Object[][] reports = {
                {"Day-wise Registration Summary", R.id.patientViewSummaryRecyclerview, 4, 3},
                {"Day-wise Registration Detail", R.id.recyclerView_daywiseReg, 8, 4},
                {"Location-wise Registration Summary", R.id.locationwiseRegsummary_recyclerview, 5, 4},
                {"Day-wise Collection", R.id.dayWiseCollectionRecyclerview, 4, 3},
                {"Service Group-wise Collection", R.id.serviceWiseCollectionRecyclerview, 10, 7},
                {"User-wise Collection", R.id.recyclerView_userWise, 8, 6},
                {"Service Type-wise Collection", R.id.serviceTypeWiseCollectionRecyclerview, 12, 7},
                {"Pathology Day-wise Service Count", R.id.pathologyDayServiceCountRecyclerview, 5, 3},
                {"Radiology Day-wise Service Count", R.id.radiologyDayServiceCountRecyclerview, 4, 3},
                {"Bill/Service Cancel Log", R.id.serviceCancelLogRecyclerview, 3, 2}};
        for (Object[] r : reports) {
            Activity screen = open((String) r[0]);
            // Each of these screens must implement CalenderHandleMulty.
            assertTrue(screen instanceof CalenderHandleMulty);
            // The first load must finish before a date is picked, so the later counts come from
            // the picked ranges.
            StandIn.await(() -> ((RecyclerView) screen.findViewById((int) r[1])).getAdapter() != null);
            // For example, the registration summary goes from 4 day rows to 3 when the end of the
            // range moves from today to yesterday.
            pickDate(screen.findViewById(R.id.FromdateTex_global), -3);
            rows(screen, (int) r[1], (int) r[2]);
            pickDate(screen.findViewById(R.id.ToDateTex_global), -1);
            rows(screen, (int) r[1], (int) r[3]);
        }
    }
}
