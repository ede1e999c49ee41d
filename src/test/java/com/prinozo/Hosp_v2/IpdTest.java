/*
 * Drives the inpatient and doctor report screens under Robolectric against the server that StandIn
 * sets up, checking list contents, search, paging, status filters, edit dialogs and date
 * navigation. Each test signs in through StandIn.signIn with a user, a second value, a person id
 * and a branch. report then opens the hub activity for a menu id, clicks the hub row showing the
 * report name and builds the activity that the hub started. list, rows and dialogWith find the
 * screen's RecyclerView or the newest shown dialog, and dragToEnd sends touch events so that
 * scroll paging runs. Assertions read rows by position, so they depend on the order in which the
 * server returns data.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.day;
import static com.prinozo.Hosp_v2.StandIn.loaded;
import static com.prinozo.Hosp_v2.StandIn.open;
import static com.prinozo.Hosp_v2.StandIn.openHub;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.search;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.View.Doctors_Module.Doctors_module_Activity;
import com.prinozo.Hosp_v2.View.IPD.IN_patients_IPD_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IpdTest {

    /** Opens the module hub as Home does, taps the report there and opens the screen the hub starts. */
    private static Activity report(int menuId, String name) throws Exception {
        // Menu id 11002 opens the IPD hub. Any other id, such as the 11098 used by the worklist
        // tests, opens the doctors' module hub.
        Class<? extends Activity> hubClass = menuId == 11002 ? IN_patients_IPD_Activity.class : Doctors_module_Activity.class;
        Activity hub = openHub(hubClass, menuId, "hub");
        RecyclerView reports = loaded(list(hub));
        // Scans the hub rows and clicks the first one whose views show the name. The started
        // Intent must carry that same name as menu_name, so wrong hub wiring fails here and not on
        // a later screen.
        for (int i = 0; i < reports.getAdapter().getItemCount(); i++) {
            if (StandIn.shows(row(reports, i), name)) {
                row(reports, i).performClick();
                Intent next = shadowOf(hub).getNextStartedActivity();
                assertEquals(name, next.getStringExtra("menu_name"));
                return open(next);
            }
        }
        // Reached only when no row matched, so a renamed or absent report fails with its name in
        // the message.
        throw new AssertionError(name + " is not in the hub");
    }

    /**
     * The RecyclerView that StandIn.find locates under the window's decor view. Tests also use it
     * directly to inspect the adapter.
     */
    private static RecyclerView list(Activity activity) {
        return StandIn.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private static RecyclerView rows(Activity activity, int count) {
        return StandIn.rows(list(activity), count);
    }

    /** A finger drag up the list to its end, as a user scrolls. */
    private static void dragToEnd(RecyclerView list) {
        // Gives the list a fixed 1080 by 600 size first. A RecyclerView that has never been
        // measured or laid out has no height to scroll through, so the drag would do nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        long t = SystemClock.uptimeMillis();
        // Presses at y 580, then moves up in 20-pixel steps until y is just above -8000. Each move
        // is stamped (600 - y) / 10 ms after the press: 4 ms at y 560 and 858 ms at the last y,
        // -7980. The rising times give the gesture a velocity.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 580, 0));
        for (int y = 560; y > -8000; y -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + (600 - y) / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Lifts 2000 ms after the press. The drag covers about 8580 pixels, far more than the
        // 600-pixel viewport.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, -8000, 0));
    }

    /** The dialog that has this view once it is shown. */
    private static Dialog dialogWith(int id) {
        // Waits until the newest dialog is both showing and contains the view. A dialog shown
        // earlier, or a showing one without this view, is not returned.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Used by both bill checks. Admission 5001's bill has three lines; the second, Doctor Visit,
     * counts 2 visits billed 1600 with a 200 discount, so the net is 1600 - 200 = 1400.
     */
    private static void assertBillOf5001(Dialog details) {
        RecyclerView lines = details.findViewById(R.id.dialog_recyclerview1);
        assertEquals(3, lines.getAdapter().getItemCount());
        View doctorVisit = row(lines, 1);
        assertEquals("Doctor Visit", text(doctorVisit, R.id.service_head));
        // The count text keeps the leading space with which the screen renders it.
        assertEquals(" 2", text(doctorVisit, R.id.service_count));
        assertEquals("1600/-", text(doctorVisit, R.id.bill_amount));
        assertEquals("200/-", text(doctorVisit, R.id.discount_amount));
        assertEquals("1400/-", text(doctorVisit, R.id.netIncome));
    }

    @Test
    public void bedOverviewShowsTheBranchsBedsAndMoreAtTheEnd() throws Exception {
        // The fourth argument picks the branch: the next test signs in with 2 and 3 and gets other
        // beds.
        signIn("ADMIN", "1", "1001", "1");
        Activity beds = report(11002, "Bed Overview");
        // The first load shows 15 beds. Row 3 is a free bed, so its patient and doctor blocks are
        // GONE rather than empty.
        RecyclerView list = rows(beds, 15);
        View first = row(list, 0);
        assertEquals("General Ward G-101", text(first, R.id.bedOverviewBedInfo));
        assertEquals("Arif Chowdhury (5001)", text(first, R.id.bedOverviewAdmissionInfo));
        assertEquals("Dr. Nadia Karim", text(first, R.id.bedOverviewAdmitDoctor));
        View free = row(list, 3);
        assertEquals("General Ward G-104", text(free, R.id.bedOverviewBedInfo));
        assertEquals(View.GONE, free.findViewById(R.id.ptnInfo).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.docInfo).getVisibility());

        // Dragging to the end loads more beds, bringing the list to 20 rows with the last bed at
        // index 19.
        dragToEnd(list);
        rows(beds, 20);
        assertEquals("Maternity M-302", text(row(list, 19), R.id.bedOverviewBedInfo));

        // The lowercase query still matches the ICU beds, 4 of them, so the search ignores case.
        search(beds, "icu");
        rows(beds, 4);
        assertEquals("ICU ICU-01", text(row(list, 0), R.id.bedOverviewBedInfo));
    }

    @Test
    public void bedOverviewFollowsTheSignedInBranchAndStaysEmptyWithoutBeds() throws Exception {
        // Branch 2 has 4 beds; the occupied one at index 2 shows its patient's name with the id in
        // brackets.
        signIn("ADMIN", "1", "1001", "2");
        Activity north = report(11002, "Bed Overview");
        RecyclerView list = rows(north, 4);
        assertEquals("Cabin N-201", text(row(list, 2), R.id.bedOverviewBedInfo));
        assertEquals("Nusrat Jahan (5014)", text(row(list, 2), R.id.bedOverviewAdmissionInfo));

        signIn("ADMIN", "1", "1001", "3");
        Activity lakeside = report(11002, "Bed Overview");
        // Branch 3 has no beds. Once the latest dialog is dismissed the list still has no adapter,
        // so an empty result sets none.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(list(lakeside).getAdapter());
    }

    @Test
    public void admissionOverviewListsCurrentAdmissionsFindsOneAndShowsItsBill() throws Exception {
        signIn("ADMIN", "1", "1001", "1");
        Activity overview = report(11002, "Admission Overview");
        // 14 current admissions, with row 0 holding 5014. Row 13 of this full list is 5001, which
        // the click below relies on.
        RecyclerView list = rows(overview, 14);
        assertEquals("5014", text(row(list, 0), R.id.admission_overview_p_id));

        // Searching by id narrows the list to one row. Its amounts show bill 7000, paid 5000 and
        // due 7000 - 5000 = 2000, each with a leading space.
        search(overview, "5001");
        rows(overview, 1);
        View arif = row(list, 0);
        assertEquals("Arif Chowdhury", text(arif, R.id.admission_overview_p_name));
        assertEquals("Admitted", text(arif, R.id.admission_overview_p_object));
        assertEquals(" 7000", text(arif, R.id.admission_overview_bill));
        assertEquals(" 5000", text(arif, R.id.admission_overview_paid));
        assertEquals(" 2000", text(arif, R.id.admission_overview_due));
        assertEquals("Dr. Nadia Karim", text(arif, R.id.admission_overview_doct));

        // A lowercase name also matches. Clearing the query brings back all 14 rows before the
        // click.
        search(overview, "bina");
        rows(overview, 1);
        assertEquals("5002", text(row(list, 0), R.id.admission_overview_p_id));
        search(overview, "");
        rows(overview, 14);

        // Row 13 is admission 5001, so its bill dialog must match assertBillOf5001.
        row(list, 13).performClick();
        assertBillOf5001(dialogWith(R.id.dialog_recyclerview1));
    }

    @Test
    public void admissionUpdateListsByStatusPagesAndStoresANewDoctorAndMpo() throws Exception {
        signIn("ADMIN", "1", "1001", "1");
        Activity update = report(11002, "Admission Update");
        // The first load shows 20 rows of every status. Dragging to the end adds 4 more, and the
        // last of them is 5001.
        RecyclerView list = rows(update, 20);
        dragToEnd(list);
        rows(update, 24);
        assertEquals("5001", text(row(list, 23), R.id.admission_overview_p_id));

        AutoCompleteTextView status = update.findViewById(R.id.admission_status_auto);
        // Picking a status reloads the list: 14 Admitted and 10 Discharged, and 14 + 10 = 24
        // matches the unfiltered total. A discharged admission can still read Unsettled, as row 7
        // does.
        StandIn.pick(status, "Admitted");
        rows(update, 14);
        StandIn.pick(status, "Discharged");
        rows(update, 10);
        assertEquals("Unsettled", text(row(list, 7), R.id.admission_overview_p_object));
        search(update, "yasmin");
        rows(update, 1);

        // The edit dialog is prefilled with the admission's current doctor and MPO, and the doctor
        // list offers 4 choices.
        row(list, 0).performClick();
        Dialog edit = dialogWith(R.id.update_admissonOverview_dr);
        AutoCompleteTextView doctor = edit.findViewById(R.id.update_admissonOverview_dr);
        AutoCompleteTextView mpo = edit.findViewById(R.id.update_admissonOverview_mpo);
        assertEquals("Dr. Lena Moss", doctor.getText().toString());
        assertEquals("Sami Rahman", mpo.getText().toString());
        assertEquals(4, doctor.getAdapter().getCount());
        StandIn.pick(doctor, "Dr. Omar Haque");
        StandIn.pick(mpo, "Rita Das");
        // Saving closes the dialog and finishes this activity, which starts itself again. The test
        // builds that started Intent to read the stored values, now at row 0.
        edit.findViewById(R.id.update_admissonOverview_btn).performClick();
        StandIn.await(update::isFinishing);
        assertFalse(edit.isShowing());

        Intent again = shadowOf(update).getNextStartedActivity();
        Activity refreshed = Robolectric.buildActivity(update.getClass(), again).setup().get();
        RecyclerView newList = rows(refreshed, 20);
        View yasmin = row(newList, 0);
        assertEquals("5024", text(yasmin, R.id.admission_overview_p_id));
        assertEquals("Dr. Omar Haque", text(yasmin, R.id.admission_overview_doct));
        assertEquals("Rita Das", text(yasmin, R.id.admission_overview_mpo));
    }

    @Test
    public void aBlankDoctorOrMpoAsksToSelectOneAndSendsNothing() throws Exception {
        signIn("ADMIN", "1", "1001", "1");
        Activity update = report(11002, "Admission Update");
        RecyclerView list = rows(update, 20);
        // Row 14 has a doctor but no MPO, so the first press marks only the MPO field.
        row(list, 14).performClick();
        Dialog edit = dialogWith(R.id.update_admissonOverview_dr);
        AutoCompleteTextView doctor = edit.findViewById(R.id.update_admissonOverview_dr);
        TextInputLayout doctorError = edit.findViewById(R.id.update_admissonOverview_dr_error);
        TextInputLayout mpoError = edit.findViewById(R.id.update_admissonOverview_mpo_error);
        assertEquals("Dr. Omar Haque", doctor.getText().toString());
        assertEquals("", ((TextView) edit.findViewById(R.id.update_admissonOverview_mpo)).getText().toString());

        View updateButton = edit.findViewById(R.id.update_admissonOverview_btn);
        updateButton.performClick();
        assertEquals("please select one", mpoError.getError().toString());
        // Whitespace-only text is also refused for the doctor.
        doctor.setText(" ");
        updateButton.performClick();
        assertEquals("please select one", doctorError.getError().toString());
        // After queued main-thread work has run, the dialog is still up, nothing has finished and
        // no activity was started, so a refused form sends nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isShowing());
        assertFalse(update.isFinishing());
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void aStatusWithNoAdmissionsEmptiesTheList() throws Exception {
        // Starts a separate server from ipd.sql with every status 1 admission deleted, after its
        // payments and bill lines. Picking Discharged below then finds nothing.
        StandInServer noDischarges = StandIn.startOwn("ipd.sql", """
                DELETE FROM ipd_payment WHERE admission_id IN (SELECT admission_id FROM ipd_admission WHERE status = 1);
                DELETE FROM ipd_bill_line WHERE admission_id IN (SELECT admission_id FROM ipd_admission WHERE status = 1);
                DELETE FROM ipd_admission WHERE status = 1;
                """);
        try {
            signIn("ADMIN", "1", "1001", "1");
            // Called with true against this server here, and in finally against the address from
            // StandIn.start() before this server stops, even when the body fails.
            assertTrue(ServerCheck.isServerReachable(noDischarges.getAddress(), true));
            Activity update = report(11002, "Admission Update");
            rows(update, 14);
            StandIn.pick(update.findViewById(R.id.admission_status_auto), "Discharged");
            StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            RecyclerView list = list(update);
            // An empty result may leave no adapter or an empty one, and either passes.
            assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        } finally {
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
            noDischarges.stop();
        }
    }

    @Test
    public void ipdWorklistShowsTheDoctorsAdmittedPatientsAndTheirBill() throws Exception {
        // Doctor person 1003 sees 3 admissions. Row 0 hides the doctor block, and the not-found
        // text stays GONE.
        signIn("DOCTOR", "3", "1003", "1");
        Activity worklist = report(11098, "IPD Worklist");
        RecyclerView list = rows(worklist, 3);
        assertEquals("5007", text(row(list, 0), R.id.admission_overview_p_id));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.doctor_layout).getVisibility());
        assertEquals(View.GONE, worklist.findViewById(R.id.global_data_not_found_text).getVisibility());

        // Row 2 is admission 5001, whose bill is the same one the admission overview shows.
        row(list, 2).performClick();
        assertBillOf5001(dialogWith(R.id.dialog_recyclerview1));
    }

    @Test
    public void ipdWorklistOfADoctorWithNoPatientsSaysNotFound() throws Exception {
        // Person 1001 has no inpatients, so the adapter is set but empty and the not-found text
        // becomes visible.
        signIn("ADMIN", "1", "1001", "1");
        Activity worklist = report(11098, "IPD Worklist");
        View notFound = worklist.findViewById(R.id.global_data_not_found_text);
        StandIn.await(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(0, list(worklist).getAdapter().getItemCount());
    }

    @Test
    public void opdWorklistShowsTodaysVisitsFindsOneAndDialsIt() throws Exception {
        signIn("DOCTOR", "3", "1003", "1");
        Activity worklist = report(11098, "OPD Worklist");
        // Today's OPD visits for doctor 1003. Each row shows time, visit type and mobile number.
        RecyclerView list = rows(worklist, 3);
        View first = row(list, 0);
        assertEquals("10:00 AM", text(first, R.id.time));
        assertEquals("New", text(first, R.id.visit));
        assertEquals("01819000001", text(first, R.id.mobile));

        search(worklist, "sajid");
        rows(worklist, 1);
        // The call button starts ACTION_DIAL with a tel: URI of the row's number, which opens the
        // dialer without placing the call.
        row(list, 0).findViewById(R.id.callBtn).performClick();
        Intent dial = shadowOf(worklist).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01819000002", dial.getData().toString());
    }

    @Test
    public void opdWorklistReloadsForThePickedDayAndTheDayArrows() throws Exception {
        signIn("DOCTOR", "3", "1003", "1");
        Activity worklist = report(11098, "OPD Worklist");
        TextView date = worklist.findViewById(R.id.singleDate_global);
        View notFound = worklist.findViewById(R.id.global_data_not_found_text);
        rows(worklist, 3);

        // The left arrow moves back one day and reloads 2 visits. day(n) is the expected label for
        // n days from today.
        worklist.findViewById(R.id.global_decrement_calender).performClick();
        rows(worklist, 2);
        assertEquals(day(-1), date.getText().toString());
        assertEquals("05:00 PM", text(row(list(worklist), 0), R.id.time));
        worklist.findViewById(R.id.global_increment_calender).performClick();
        rows(worklist, 3);
        // Back at today, a second right arrow would pass today. The screen shows the Previous-only
        // message and the date stays day(0).
        worklist.findViewById(R.id.global_increment_calender).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.shows(worklist.getWindow().getDecorView(), "Data show only Previous"));
        assertEquals(day(0), date.getText().toString());

        // Three days back has one visit. Two days back has none, so the adapter is empty and the
        // not-found text shows.
        pickDate(date, -3);
        rows(worklist, 1);
        assertEquals(View.GONE, notFound.getVisibility());
        pickDate(date, -2);
        StandIn.await(() -> notFound.getVisibility() == View.VISIBLE);
        assertEquals(0, list(worklist).getAdapter().getItemCount());
    }

    /** Opens the screen's date picker, sets the day so many days from today and confirms it. */
    private static void pickDate(TextView date, int days) {
        StandIn.pickDate(date, days);
        // The label must read the chosen day, which shows the pick took effect before the reload
        // is awaited.
        assertEquals(day(days), date.getText().toString());
    }
}
