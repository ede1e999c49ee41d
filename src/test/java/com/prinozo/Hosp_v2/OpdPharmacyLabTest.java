/*
 * Drives the OPD, pharmacy, LIS and RIS report screens under Robolectric against a seeded
 * StandInServer and checks what each list shows once the server's answers arrive. Most tests open
 * a module hub, tap a report row and build the report from the intent the hub started. They then
 * change dates, filters, search text or scroll position and wait, through StandIn.await, for the
 * RecyclerView to get a new adapter with an expected row count. The private helpers share one 1080
 * by 400 layout, so row lookups and the drag gesture use the same geometry.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.day;
import static com.prinozo.Hosp_v2.StandIn.openHub;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.View.LIS.DayWise_Service_Count_Activity;
import com.prinozo.Hosp_v2.View.LIS.Pathology_Laboratory_LIS_Activity;
import com.prinozo.Hosp_v2.View.OPD.Appointment_Activity;
import com.prinozo.Hosp_v2.View.OPD.OPD_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.Current_stock_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.P_Bill_View_Activity;
import com.prinozo.Hosp_v2.View.Pharmacy.Pharmacy_Activity;
import com.prinozo.Hosp_v2.View.RIS.RIS_DayWise_service_count_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** OPD appointments, pharmacy stock and bills, LIS and RIS day-wise service counts, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpdPharmacyLabTest {

    /** Stores the user as Login does and points the app at the stand-in as picking a station does. */
    @Before
    public void signIn() {
        // Uses the no-argument overload, so every test runs as user 1, person 1001, company 1
        // against the shared server.
        StandIn.signIn();
    }

    /** Opens a module hub as Home does, taps its report at that row and opens the report with the intent it starts. */
    private static Activity report(Class<? extends Activity> hubClass, int menuId, String menuName, int row,
                                   Class<? extends Activity> reportClass) {
        Activity hub = openHub(hubClass, menuId, menuName);
        RecyclerView reports = StandIn.find(hub.getWindow().getDecorView(), RecyclerView.class);
        // Waits for more than row items, so the view holder looked up next exists; row 1, for
        // example, needs at least two items.
        StandIn.await(() -> reports.getAdapter() != null && reports.getAdapter().getItemCount() > row);
        row(reports, row).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read once here.
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // Checking the target class before building fails with a clear message when the row opens
        // some other screen.
        assertEquals(reportClass.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the report sends its first request here and
        // callers then wait on its list.
        return Robolectric.buildActivity(reportClass, intent).setup().get();
    }

    private static View row(RecyclerView list, int position) {
        // The holder for a position is bound only by a layout pass; without the layout below,
        // findViewHolderForAdapterPosition gives null and itemView throws.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list) {
        // The 400 px height binds only a few rows at a time, and dragToEnd's touch at y 350
        // depends on it falling inside the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
    }

    /** Waits until the list shows an adapter other than the one it had, with that many rows. */
    private static void reloaded(RecyclerView list, RecyclerView.Adapter<?> before, int rows) {
        // Compares by identity, so a reload is seen only when the screen installs a different
        // adapter object; passing null as before waits for the first adapter, and a reload that
        // reused the old adapter would time out.
        StandIn.await(() -> list.getAdapter() != before && list.getAdapter() != null);
        // The count is read once, right after the swap, so rows that paging appends later are not
        // waited for.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** A finger drag from the top of the list to its end, slowly enough not to fling. */
    private static void dragToEnd(RecyclerView list) {
        // Starting from row 0 with a fresh layout puts the touch origin at a known place in the
        // list.
        list.scrollToPosition(0);
        layout(list);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 350, 0));
        // This first 50 px move, over one second, starts the drag; the jump to y -100000 then asks
        // for far more scroll than any list holds, so scrolling stops at the last row.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10, -100000, 0));
        // The release comes 58 seconds after the last move, which keeps the release velocity too
        // low to start a fling.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60000, MotionEvent.ACTION_UP, 10, -100000, 0));
    }

    /** Taps a date view and picks that day in the date picker it opens. */
    private static void pick(Activity screen, int dateViewId, int days) {
        // Callers pass how far back; pick(screen, id, 2) picks two days ago and expects the view
        // to read day(-2).
        StandIn.pickDate(screen.findViewById(dateViewId), -days);
        // Checking the label at once makes a date the screen refused to apply fail here rather
        // than in a later row count.
        assertEquals(day(-days), ((TextView) screen.findViewById(dateViewId)).getText().toString());
    }

    /** Taps a day row and returns the breakdown dialog's list once it shows. */
    private static RecyclerView breakdown(RecyclerView days, int position) {
        // Remembering the dialog that was latest before the tap lets the wait below tell the
        // breakdown from an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        row(days, position).performClick();
        // A new dialog that is showing but has no dialog_recyclerview, such as a busy indicator,
        // does not end the wait.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recyclerview) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recyclerview);
    }

    private static SearchView search(Activity screen) {
        // Idling first runs any pending options-menu build, so the toolbar has its search item.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // Unlike StandIn.search, the action view is not expanded; the tests call setQuery on it
        // directly.
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    /** Picks a doctor from the dropdown as a tap on its entry does: the text is replaced, then the item listener runs. */
    private static void pickDoctor(AutoCompleteTextView doctors, int position) {
        // A ListView with the field's adapter is passed to the item listener as its parent, so the
        // listener can read the entry at that position.
        ListView choices = new ListView(doctors.getContext());
        choices.setAdapter(doctors.getAdapter());
        // Passing false replaces the text without filtering the dropdown again, so the adapter
        // keeps its order and the position still names the same doctor.
        doctors.setText(doctors.getAdapter().getItem(position).toString(), false);
        doctors.getOnItemClickListener().onItemClick(choices, null, position, position);
        // Runs whatever the item listener posted to the main looper, such as the first appointment
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appointmentsOfThePickedDoctorFollowTheDateAndTheCallButtonDials() {
        // In the OPD hub (menu 11001), report row 0 opens the appointments screen.
        Activity screen = report(OPD_Activity.class, 11001, "OPD", 0, Appointment_Activity.class);
        AutoCompleteTextView doctors = screen.findViewById(R.id.doc_list);
        RecyclerView list = screen.findViewById(R.id.recyclerView_appointment);
        // The doctor list loads when the screen opens, while the appointment list has no adapter
        // until a doctor is picked.
        StandIn.await(() -> doctors.getAdapter() != null);
        assertEquals(3, doctors.getAdapter().getCount());
        assertNull(list.getAdapter());

        // Dr. Shirin Sultana (person 2001), not the signed-in user (1001, who has no appointments);
        // each appointment row names its doctor as text
        pickDoctor(doctors, 2);
        assertEquals("Dr. Shirin Sultana", doctors.getText().toString());
        reloaded(list, null, 4);
        View first = row(list, 0);
        assertEquals("Tania Akter", text(first, R.id.patient_name));
        assertEquals("10:00 AM", text(first, R.id.time));

        // The row's call button starts a dial intent with that patient's number; ACTION_DIAL only
        // opens the dialer.
        first.findViewById(R.id.callBtn).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01811000201", dial.getData().toString());

        // the day before, then the picked date, keep the picked doctor
        RecyclerView.Adapter<?> today = list.getAdapter();
        screen.findViewById(R.id.global_decrement_calender).performClick();
        // One day back gives the same doctor two appointments instead of four.
        reloaded(list, today, 2);
        assertEquals("Shapla Rani", text(row(list, 0), R.id.patient_name));
        RecyclerView.Adapter<?> yesterday = list.getAdapter();
        pick(screen, R.id.singleDate_global, 0);
        reloaded(list, yesterday, 4);
    }

    @Test
    public void aDoctorWithoutAppointmentsThatDayShowsTheNotFoundText() {
        Activity screen = report(OPD_Activity.class, 11001, "OPD", 0, Appointment_Activity.class);
        AutoCompleteTextView doctors = screen.findViewById(R.id.doc_list);
        RecyclerView list = screen.findViewById(R.id.recyclerView_appointment);
        View notFound = screen.findViewById(R.id.global_data_not_found_text);
        StandIn.await(() -> doctors.getAdapter() != null);

        pickDoctor(doctors, 1);          // Dr. Mahbub Alam: none today, one yesterday
        // An empty day still gets a new, zero-row adapter, and the not-found text shows beside it.
        reloaded(list, null, 0);
        assertEquals(View.VISIBLE, notFound.getVisibility());

        RecyclerView.Adapter<?> today = list.getAdapter();
        screen.findViewById(R.id.global_decrement_calender).performClick();
        reloaded(list, today, 1);
        assertEquals("Nazma Begum", text(row(list, 0), R.id.patient_name));
        assertEquals(View.GONE, notFound.getVisibility());

        // forward again is today; forward from today is refused
        RecyclerView.Adapter<?> yesterday = list.getAdapter();
        screen.findViewById(R.id.global_increment_calender).performClick();
        reloaded(list, yesterday, 0);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        // A forward step from today is not awaited as a reload; only the date label, still today,
        // is checked.
        screen.findViewById(R.id.global_increment_calender).performClick();
        assertEquals(day(0), ((TextView) screen.findViewById(R.id.singleDate_global)).getText().toString());
    }

    @Test
    public void currentStockPagesByScrollingAndKeepsItsRowsAtTheEnd() {
        // In the pharmacy hub (menu 11025), report row 0 opens current stock, whose first page
        // holds 30 rows.
        Activity screen = report(Pharmacy_Activity.class, 11025, "Pharmacy", 0, Current_stock_Activity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView_pharmacyCurrentStock);
        reloaded(list, null, 30);
        View first = row(list, 0);
        assertEquals("Amlodipine 10mg", text(first, R.id.pharmacy_stock_item_code));
        assertEquals("42", text(first, R.id.pharmacy_stock_stock));

        dragToEnd(list);                 // rows 31-61: the last 15 of 45
        // Waits on the count rather than on a new adapter, so it passes whether the page is
        // appended to the adapter or a new one is set.
        StandIn.await(() -> list.getAdapter().getItemCount() == 45);
        assertEquals("Vitamin D3 40mg", text(row(list, 44), R.id.pharmacy_stock_item_code));

        RecyclerView.Adapter<?> all = list.getAdapter();
        View progress = screen.findViewById(R.id.progress_bar);
        dragToEnd(list);                 // rows 62-92: none left
        // The progress bar shows as soon as the drag asks for the next page; the same adapter
        // afterwards, still with 45 rows, shows the empty page left the list as it was.
        assertEquals(View.VISIBLE, progress.getVisibility());
        StandIn.await(() -> progress.getVisibility() == View.GONE);
        assertEquals(all, list.getAdapter());
        assertEquals(45, list.getAdapter().getItemCount());
    }

    @Test
    public void currentStockFiltersByZeroAndNonZeroStockAndSearchesItemText() {
        Activity screen = report(Pharmacy_Activity.class, 11025, "Pharmacy", 0, Current_stock_Activity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView_pharmacyCurrentStock);
        reloaded(list, null, 30);

        RecyclerView.Adapter<?> all = list.getAdapter();
        screen.findViewById(R.id.pharmacyStockZeroBtn).performClick();
        // The zero-stock button reloads the list with 9 rows, each with a stock of 0.
        reloaded(list, all, 9);
        for (int i = 0; i < 9; i++) {
            assertEquals("0", text(row(list, i), R.id.pharmacy_stock_stock));
        }

        RecyclerView.Adapter<?> zero = list.getAdapter();
        screen.findViewById(R.id.pharmacyStockNonZeroBtn).performClick();
        // The non-zero button brings back a 30-row first page.
        reloaded(list, zero, 30);

        // under the non-zero filter, "para" finds the two Paracetamol batches in stock (not the empty one)
        RecyclerView.Adapter<?> nonZero = list.getAdapter();
        search(screen).setQuery("para", false);
        reloaded(list, nonZero, 2);
        assertEquals("Paracetamol 10mg", text(row(list, 0), R.id.pharmacy_stock_item_code));
        assertEquals("Paracetamol 40mg", text(row(list, 1), R.id.pharmacy_stock_item_code));

        RecyclerView.Adapter<?> found = list.getAdapter();
        search(screen).setQuery("nothing like it", false);
        // A query with no match still installs an adapter, one with zero rows.
        reloaded(list, found, 0);
    }

    @Test
    public void currentStockShowsNoRowsWhenTheServerAnswersWithAnError() throws Exception {
        StandInServer broken = StandIn.startOwn("opdlab.sql", "DROP TABLE phr_stock;");   // stock answers are errors
        try {
            // Points the app at the server whose stock table is dropped; the finally block points
            // it back at the shared server before stopping this one, so later tests talk to the
            // shared rows.
            assertTrue(ServerCheck.isServerReachable(broken.getAddress(), true));
            Activity screen = report(Pharmacy_Activity.class, 11025, "Pharmacy", 0, Current_stock_Activity.class);
            RecyclerView list = screen.findViewById(R.id.recyclerView_pharmacyCurrentStock);
            // Right after the screen opens, the latest dialog is the busy indicator; once it
            // closes the error answer has been handled, and the list was given no adapter.
            Dialog busy = ShadowDialog.getLatestDialog();
            StandIn.await(() -> !busy.isShowing());
            assertNull(list.getAdapter());

            search(screen).setQuery("para", false);
            // Searching over no rows still sets a zero-row adapter, so this waits from null.
            reloaded(list, null, 0);
        } finally {
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
            broken.stop();
        }
    }

    @Test
    public void pharmacyBillsOfTheDayPageSearchAndExpand() {
        // Report row 1 of the pharmacy hub opens the day's bill list, 20 bills per page.
        Activity screen = report(Pharmacy_Activity.class, 11025, "Pharmacy", 1, P_Bill_View_Activity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView_billview);
        reloaded(list, null, 20);
        assertEquals("330001", text(row(list, 0), R.id.billno));

        dragToEnd(list);                 // bills 21-41
        StandIn.await(() -> list.getAdapter().getItemCount() == 41);

        search(screen).setQuery("330007", false);
        // Filtering the 41 loaded bills is done after one idle, with no new adapter awaited, so
        // the count is read directly.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        View bill = row(list, 0);
        assertEquals("CANCELLED", text(bill, R.id.bill_status));
        assertEquals("0/-", text(bill, R.id.total_sum));
        assertEquals(View.GONE, bill.findViewById(R.id.expandableLayout).getVisibility());
        bill.performClick();
        // The row is looked up again after the click, because the layout pass can rebind the
        // holder.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.expandableLayout).getVisibility());
    }

    @Test
    public void pharmacyBillDateArrowsAndPickerReloadAndAnEmptyDayShowsNoBills() throws InterruptedException {
        Activity screen = report(Pharmacy_Activity.class, 11025, "Pharmacy", 1, P_Bill_View_Activity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView_billview);
        reloaded(list, null, 20);

        RecyclerView.Adapter<?> today = list.getAdapter();
        dragToEnd(list);                 // today's bills 21-41: their answer is taken after the date change
        // The pause keeps the page request in flight when the date changes; the count of 6 below
        // shows its late answer was not added to the other day's bills.
        Thread.sleep(1000);
        screen.findViewById(R.id.global_decrement_calender).performClick();
        reloaded(list, today, 6);
        assertEquals("330101", text(row(list, 0), R.id.billno));

        RecyclerView.Adapter<?> yesterday = list.getAdapter();
        pick(screen, R.id.singleDate_global, 2);
        reloaded(list, yesterday, 3);

        pick(screen, R.id.singleDate_global, 10);     // no bills that day
        Dialog busy = ShadowDialog.getLatestDialog();
        // An empty day ends with no adapter at all rather than a zero-row one, so this waits for
        // the busy dialog to close and then checks for null.
        StandIn.await(() -> !busy.isShowing());
        assertNull(list.getAdapter());
    }

    @Test
    public void lisCountsTestsPerDayOfTheRangeAndADayBreaksDownPerTest() {
        // In the LIS hub (menu 11003), report row 0 opens the day-wise counts, whose range starts
        // as today only.
        Activity screen = report(Pathology_Laboratory_LIS_Activity.class, 11003, "Pathology (LIS)", 0,
                DayWise_Service_Count_Activity.class);
        RecyclerView days = screen.findViewById(R.id.recyclerView_daywiseService);
        reloaded(days, null, 1);
        assertEquals(day(0), text(row(days, 0), R.id.more_textView));

        RecyclerView.Adapter<?> todayOnly = days.getAdapter();
        pick(screen, R.id.FromdateTex_global, 10);   // tests on all days but 4, 7 and 10 days ago
        // Ten days ago through today is 11 days; leaving out 4, 7 and 10 days ago gives 8 rows.
        reloaded(days, todayOnly, 8);
        // Ten days ago has no tests, so the oldest row is nine days back; rows run oldest first,
        // which puts today at position 7.
        assertEquals(day(-9), text(row(days, 0), R.id.more_textView));

        RecyclerView services = breakdown(days, 7);   // today
        // Today has three tests, with CBC at the top and a count of 3.
        assertEquals(3, services.getAdapter().getItemCount());
        layout(services);
        View top = services.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("CBC", text(top, R.id.lisDayServiceName));
        assertEquals("3", text(top, R.id.lisDayServiceCount));
        // Dismissing the dialog keeps it off screen while the range is changed.
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView.Adapter<?> tenDays = days.getAdapter();
        pick(screen, R.id.ToDateTex_global, 4);
        // Ten through four days ago is 7 days; leaving out 4, 7 and 10 days ago gives 4 rows.
        reloaded(days, tenDays, 4);
        pick(screen, R.id.FromdateTex_global, 4);     // only 4 days ago: no tests
        // The LIS screen clears its adapter for an empty range, where the RIS test below gets a
        // zero-row one.
        StandIn.await(() -> days.getAdapter() == null);
    }

    @Test
    public void risCountsExaminationsPerDayAndShowsNotFoundForAnEmptyRange() {
        // Opens the RIS screen directly, with the same extras openHub puts on a hub intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RIS_DayWise_service_count_Activity.class)
                .putExtra("menu_id", 11021).putExtra("menu_name", "Radiology (RIS)");
        Activity screen = Robolectric.buildActivity(RIS_DayWise_service_count_Activity.class, intent).setup().get();
        RecyclerView days = screen.findViewById(R.id.recyclerView_daywiseServiceCount);
        View notFound = screen.findViewById(R.id.global_data_not_found_text);
        // Today alone gives one day row, and the not-found text stays hidden.
        reloaded(days, null, 1);
        assertEquals(View.GONE, notFound.getVisibility());

        RecyclerView services = breakdown(days, 0);
        // Today has two examinations in the breakdown, with the chest X-ray at the top and a count
        // of 2.
        assertEquals(2, services.getAdapter().getItemCount());
        layout(services);
        View top = services.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("X-Ray Chest PA", text(top, R.id.lisDayServiceName));
        assertEquals("2", text(top, R.id.lisDayServiceCount));
        ShadowDialog.getLatestDialog().dismiss();

        RecyclerView.Adapter<?> todayOnly = days.getAdapter();
        pick(screen, R.id.FromdateTex_global, 5);
        // Five days ago through today is 6 days; leaving out 3 days ago gives 5 rows.
        reloaded(days, todayOnly, 5);                  // examinations on all but 3 days ago

        RecyclerView.Adapter<?> fiveDays = days.getAdapter();
        pick(screen, R.id.ToDateTex_global, 3);
        // Five through three days ago is 3 days; leaving out 3 days ago gives 2 rows.
        reloaded(days, fiveDays, 2);
        RecyclerView.Adapter<?> older = days.getAdapter();
        pick(screen, R.id.FromdateTex_global, 3);
        // A range of just 3 days ago gets a zero-row adapter, and the not-found text shows.
        reloaded(days, older, 0);
        assertEquals(View.VISIBLE, notFound.getVisibility());
    }
}
