/*
 * Drives the patient EMR and corporate B2B screens end to end, the way a signed-in user would.
 * Each test opens a module hub, taps a report row and asserts on what the started screen loads
 * from the StandInServer. The revenue summary helpers capture the list's adapter before a date or
 * organisation change, make the change, then wait for a different adapter with the expected row
 * count. The selected organisation id lives in the static Revenue_summery_Task.org_id. Because it
 * survives from one test to the next, setup resets it before each test.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.day;
import static com.prinozo.Hosp_v2.StandIn.layOut;
import static com.prinozo.Hosp_v2.StandIn.loadedList;
import static com.prinozo.Hosp_v2.StandIn.open;
import static com.prinozo.Hosp_v2.StandIn.openHub;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Task.B2B.Revenue_summery_Task;
import com.prinozo.Hosp_v2.View.Patient_EMR.PatientEMR_Activity;
import com.prinozo.Hosp_v2.View.Patient_EMR.View_patients_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.B2b_revenue_summery_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.Company_and_staff_Activity;
import com.prinozo.Hosp_v2.View.Staff_Corporate_B2B.Staff_corporate_B2B_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Patient EMR (view patients) and Staff/Corporate/B2B (company and staff, B2B revenue summary). */
@RunWith(RobolectricTestRunner.class)
public class EmrB2bTest {

    /** Stores the user as Login does and points the app at the stand-in as picking a station does. */
    @Before
    public void signedIn() {
        // Each test begins signed in, because every report screen reads the stored user when it
        // loads.
        signIn();
        // Leaving the summary screen resets this static to "-1", the value for every organisation.
        // A test that fails before leaving could otherwise hand its pick to the next test.
        Revenue_summery_Task.org_id = "-1";     // static: as after leaving the screen in another test
    }

    /** Opens the module hub as Home does, taps the report row as a user does, and opens what the hub started. */
    private static Activity report(Class<? extends Activity> hub, int menuId, String report) throws Exception {
        // The report rows appear only after the hub has loaded its list, so loadedList is read
        // before any row is searched.
        Activity screen = openHub(hub, menuId, "Hub");
        RecyclerView reports = loadedList(screen);
        for (int i = 0; i < reports.getAdapter().getItemCount(); i++) {
            // Rows are matched by their visible text, not by position, so a reordering of the hub
            // list does not break the lookup.
            if (StandIn.shows(row(reports, i), report)) {
                row(reports, i).performClick();
                // Clicking only records the intent in Robolectric, so open builds the activity
                // from that recorded intent.
                return open(shadowOf(screen).getNextStartedActivity());
            }
        }
        // Reaching here means no row showed the requested text.
        throw new AssertionError("no report " + report);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // mPopup is read through AutoCompleteTextView's own declared field, because
        // getDeclaredField does not search subclasses. The owner passed in must therefore be an
        // AutoCompleteTextView.
        java.lang.reflect.Field f = AutoCompleteTextView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** From the top, finger drags up the list until the screen asks for a further page (its progress bar shows). */
    private static void dragToTheEnd(RecyclerView list, View progress) {
        list.scrollToPosition(0);
        // Each pass is one full drag. Passes repeat until the screen shows its progress bar, with
        // a cap of 20 drags.
        for (int drags = 0; progress.getVisibility() != View.VISIBLE; drags++) {
            assertTrue("no further page asked for", drags < 20);
            // Views must be measured and laid out before touch events can scroll them.
            layOut(list);
            long down = SystemClock.uptimeMillis();
            // The finger goes down near the bottom, at y=1800, and moves up in steps of 30 pixels.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 500, 1800, 0));
            for (int y = 1770; y >= 100; y -= 30) {
                // The event time grows as y shrinks: y=1770 is down+230 ms, and the last move at
                // y=120 is down+1880 ms. The gesture reads as one steady drag.
                list.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000 - y, MotionEvent.ACTION_MOVE, 500, y, 0));
            }
            // The finger lifts at y=100 at down+2000 ms, which ends the gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_UP, 500, 100, 0));
        }
    }

    /** Picks a date in the picker the date view opens, as a user does; answers the summary it then loads. */
    private static RecyclerView pickDate(Activity screen, int viewId, int daysBack, int rows) {
        // The adapter is captured before the change because every reload installs a new adapter.
        // summary then tells the new result apart from the old one.
        RecyclerView.Adapter<?> before = ((RecyclerView) screen.findViewById(R.id.revenue_summery_recyclerview)).getAdapter();
        StandIn.pickDate(screen.findViewById(viewId), -daysBack);
        // The picker passes a negative offset. daysBack=3 must therefore show day(-3).
        assertEquals(day(-daysBack), ((TextView) screen.findViewById(viewId)).getText().toString());
        return summary(screen, before, rows);
    }

    /** Picks an organisation from the field's drop-down list, as a user does; answers the summary it then loads. */
    private static RecyclerView pickOrganisation(Activity screen, int position, int rows) throws Exception {
        RecyclerView.Adapter<?> before = ((RecyclerView) screen.findViewById(R.id.revenue_summery_recyclerview)).getAdapter();
        AutoCompleteTextView org = screen.findViewById(R.id.organization_auto);
        org.showDropDown();
        // The drop-down's ListView exists only after showDropDown, so the field is read after that
        // call.
        ListView shown = ((ListPopupWindow) field(org, "mPopup")).getListView();   // the list the field drops down
        // performItemClick on the shown list goes through the field's own item listener, which
        // fills the text and starts a reload.
        shown.performItemClick(shown.getAdapter().getView(position, null, shown), position, shown.getAdapter().getItemId(position));
        return summary(screen, before, rows);
    }

    /** Waits for the summary the last change asked for: a new adapter with that many rows. */
    private static RecyclerView summary(Activity screen, RecyclerView.Adapter<?> before, int rows) {
        RecyclerView list = screen.findViewById(R.id.revenue_summery_recyclerview);
        // The identity check stops the old adapter from passing when it already holds the same
        // number of rows. With rows=0, this waits for a new adapter that is empty.
        StandIn.await(() -> list.getAdapter() != null && list.getAdapter() != before && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static String summaryRow(RecyclerView list, int position) {
        View r = row(list, position);
        // Date, service name and amount are joined with single spaces, for example day(0) + " ACME
        // 2,000".
        return text(r, R.id.serviceTypeDate) + " " + text(r, R.id.serviceTepeName) + " " + text(r, R.id.serviceTypeAmount);
    }

    @Test
    public void viewPatientsShowsTheNewest30WithTheCountAndSearchesByNameIdOrMobile() throws Exception {
        Activity patients = report(PatientEMR_Activity.class, 11062, "View Patients");
        assertTrue(patients instanceof View_patients_Activity);
        RecyclerView list = loadedList(patients);
        // The first page holds 30 patients, and the count label agrees with the adapter.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("30", ((TextView) patients.findViewById(R.id.item_count_text)).getText().toString());
        // Once the load is done, the busy dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        View first = row(list, 0);
        assertEquals("5001", text(first, R.id.patient_view_id));
        assertEquals("Sara Ali", text(first, R.id.patient_view_name));
        // Age and registration date carry a leading space in their text views, so the expected
        // strings include it.
        assertEquals(" 34 Y", text(first, R.id.patient_view_dob));
        assertEquals(" " + day(0), text(first, R.id.patient_view_reg_date));
        assertEquals("01711000001", text(first, R.id.patient_view_phone_number));
        assertEquals("Dr. Rahman", text(first, R.id.patient_view_refferd_by));
        assertEquals("5030", text(row(list, 29), R.id.patient_view_id));

        MenuItem item = ((Toolbar) patients.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        SearchView search = (SearchView) item.getActionView();
        String[][] queries = {{"SARA", "5001"}, {"5003", "5003"}, {"01822", "5002"}};
        for (String[] q : queries) {
            // Each query should narrow the list to one patient. "SARA" matches by name regardless
            // of case, "5003" by id, and "01822" by mobile number.
            search.setQuery(q[0], false);
            StandIn.await(() -> list.getAdapter().getItemCount() == 1);
            assertEquals(q[1], text(row(list, 0), R.id.patient_view_id));
        }
        // Clearing the query brings back all 30 loaded rows.
        search.setQuery("", false);
        StandIn.await(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextRangeAndAnEmptyRangeEndsTheWait() throws Exception {
        Activity patients = report(PatientEMR_Activity.class, 11062, "View Patients");
        RecyclerView list = loadedList(patients);
        TextView count = patients.findViewById(R.id.item_count_text);
        View progress = patients.findViewById(R.id.progress_bar);

        dragToTheEnd(list, progress);                         // 31..61: the last 15 patients
        // Asking for a further page shows both the busy dialog and the progress bar, and the load
        // hides both again.
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy.isShowing());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // 30 + 15 = 45 rows after the second page. The count label is awaited because it updates
        // when the page arrives.
        StandIn.await(() -> "45".contentEquals(count.getText()));
        assertEquals(45, list.getAdapter().getItemCount());
        assertEquals("5045", text(row(list, 44), R.id.patient_view_id));
        assertFalse(busy.isShowing());
        assertEquals(View.GONE, progress.getVisibility());

        dragToTheEnd(list, progress);                         // 62..92: nothing more
        assertTrue(busy.isShowing());
        // An empty page must still close the busy dialog. The count then stays at 45.
        StandIn.await(() -> !busy.isShowing());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals("45", count.getText().toString());
        assertEquals(45, list.getAdapter().getItemCount());
    }

    @Test
    public void companyAndStaffListsTheActiveStaffOfTheCorporateClients() throws Exception {
        Activity staff = report(Staff_corporate_B2B_Activity.class, 11145, "Company and Staff");
        assertTrue(staff instanceof Company_and_staff_Activity);
        RecyclerView list = loadedList(staff);
        assertEquals(4, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("AC-101", text(first, R.id.staff_no));
        assertEquals("John Mills", text(first, R.id.corporate_staff_name));
        assertEquals("Manager", text(first, R.id.corporate_staff_desig_name));
        assertEquals("Production", text(first, R.id.corporate_staff_dept_name));
        assertEquals("Acme Textiles Ltd - Annual check-up due", text(first, R.id.corporate_staff_remarks));
        assertEquals("Lena Park", text(row(list, 3), R.id.corporate_staff_name));
    }

    @Test
    public void revenueSummaryNarrowsToThePickedOrganisationAndKeepsItWhenEitherDateChanges() throws Exception {
        Activity screen = report(Staff_corporate_B2B_Activity.class, 11145, "B2B Revenue Summary");
        assertTrue(screen instanceof B2b_revenue_summery_Activity);
        // On opening, the screen shows a toast with its menu id.
        assertEquals("menu id 43", ShadowToast.getTextOfLatestToast());
        // There is no earlier adapter, so null stands for the list before its first load.
        RecyclerView list = summary(screen, null, 2);                     // today, every organisation, this branch
        assertEquals(day(0) + " ACME 2,000", summaryRow(list, 0));
        assertEquals(day(0) + " NRC 1,500", summaryRow(list, 1));
        AutoCompleteTextView org = screen.findViewById(R.id.organization_auto);
        // The organisation field starts with its first entry, but the pick is not applied. The
        // summary still covers every organisation.
        StandIn.await(() -> org.getAdapter() != null && org.getAdapter().getCount() == 3);
        assertEquals("Acme Textiles Ltd", org.getText().toString());

        // Position 2 narrows the rows to NRC, and the field shows that name.
        list = pickOrganisation(screen, 2, 1);                            // Northern Rail Corp
        assertEquals(day(0) + " NRC 1,500", summaryRow(list, 0));
        assertEquals("Northern Rail Corp", org.getText().toString());

        // Changing the from-date keeps the picked organisation, so only NRC rows for the new range
        // are loaded.
        list = pickDate(screen, R.id.FromdateTex_global, 3, 2);
        assertEquals(day(0) + " NRC 1,500", summaryRow(list, 0));
        assertEquals(day(-3) + " NRC 1,500", summaryRow(list, 1));         // 999.50 + 500.50
        assertEquals("Northern Rail Corp", org.getText().toString());

        // A to-date one day back drops today's NRC row and leaves the row from three days back.
        list = pickDate(screen, R.id.ToDateTex_global, 1, 1);
        assertEquals(day(-3) + " NRC 1,500", summaryRow(list, 0));
        assertEquals("Northern Rail Corp", org.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void revenueSummaryEndsItsBusyDialogAndSaysSoWhenTheServerCannotBeReached() throws Exception {
        // Runs on its own server, so stopping it does not disturb the shared server used by other
        // tests.
        StandInServer own = StandIn.startOwn("emrb2b.sql", "");
        try {
            // Reachability is asserted against this server before the screen opens. The finally
            // block makes the same check against StandIn.start().
            assertTrue(ServerCheck.isServerReachable(own.getAddress(), true));
            Activity screen = report(Staff_corporate_B2B_Activity.class, 11145, "B2B Revenue Summary");
            summary(screen, null, 2);
            AutoCompleteTextView org = screen.findViewById(R.id.organization_auto);
            StandIn.await(() -> org.getAdapter() != null);
            pickOrganisation(screen, 2, 1);

            own.stop();                                                    // both requests of the next load fail
            // This date change triggers the load whose requests fail.
            StandIn.pickDate(screen.findViewById(R.id.FromdateTex_global), -3);
            Dialog busy = ShadowDialog.getLatestDialog();
            StandIn.await(() -> !busy.isShowing());
            // After a failed load the busy dialog must close and a toast must begin with
            // "Connection problem".
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Connection problem"));
        } finally {
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
        }
    }

    @Test
    public void revenueSummaryCountsOnlyThisBranchInTheRangeAndLeavingForgetsThePick() throws Exception {
        Activity screen = report(Staff_corporate_B2B_Activity.class, 11145, "B2B Revenue Summary");
        summary(screen, null, 2);
        AutoCompleteTextView org = screen.findViewById(R.id.organization_auto);
        StandIn.await(() -> org.getAdapter() != null);
        pickOrganisation(screen, 0, 1);
        // Picking position 0 stores that organisation's id, "1", in the static field.
        assertEquals("1", Revenue_summery_Task.org_id);
        ((B2b_revenue_summery_Activity) screen).toolbarBackArrow();
        // The back arrow resets the static to "-1", so the next visit starts with every
        // organisation.
        assertEquals("-1", Revenue_summery_Task.org_id);

        screen = report(Staff_corporate_B2B_Activity.class, 11145, "B2B Revenue Summary");
        summary(screen, null, 2);
        RecyclerView list = pickDate(screen, R.id.FromdateTex_global, 3, 5);   // every organisation, 3 days back to today
        // Only this branch's bills count, so BHI appears only for yesterday.
        assertEquals(day(-1) + " BHI 450.5", summaryRow(list, 3));        // BHI's bill of today is the other branch's
        assertEquals(day(-3) + " NRC 1,500", summaryRow(list, 4));
        assertEquals("Acme Textiles Ltd", ((AutoCompleteTextView) screen.findViewById(R.id.organization_auto)).getText().toString());

        list = pickDate(screen, R.id.ToDateTex_global, 2, 1);             // 3 to 2 days back
        assertEquals(day(-3) + " NRC 1,500", summaryRow(list, 0));
        // A from-date of today is later than the to-date two days back, so the summary is awaited
        // with zero rows.
        pickDate(screen, R.id.FromdateTex_global, 0, 0);                  // from after to: nothing
    }
}
