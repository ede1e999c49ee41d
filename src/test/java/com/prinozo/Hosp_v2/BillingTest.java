/*
 * Robolectric tests for the billing reports, driven through the screens the way a user would. Each
 * test signs in, opens the Billing hub, taps a report row, captures the intent the hub started and
 * builds that activity from it, so the extras checked are the ones the app really sends. The
 * helpers read lists by adapter position, drag them to trigger paging and wait for fragment swaps.
 * The tests share the server's data: approvals and rejections made by one test persist for the
 * others. That is why request rows are found by bill number and paging counts are checked as
 * ranges.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.day;
import static com.prinozo.Hosp_v2.StandIn.loaded;
import static com.prinozo.Hosp_v2.StandIn.loadedList;
import static com.prinozo.Hosp_v2.StandIn.openHub;
import static com.prinozo.Hosp_v2.StandIn.pickDate;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinozo.Hosp_v2.View.Billing.B_BillView_Activity;
import com.prinozo.Hosp_v2.View.Billing.Bill_Cancle_Authorization_Activity;
import com.prinozo.Hosp_v2.View.Billing.Billing_PatientFinancials_Activity;
import com.prinozo.Hosp_v2.View.Fragment.Approved_info_Fragment;
import com.prinozo.Hosp_v2.View.Menu.Menu_Activity;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /** The Billing hub as HomeMenuItems_Task opens it for menu 11106. */
    private static Activity billingHub() {
        // Signs in as ADMIN, the user whose approve and reject calls succeed later; opening the
        // hub relies on this session existing.
        signIn("ADMIN", "1", "1001", "1");
        return openHub(Billing_PatientFinancials_Activity.class, 11106, "Billing");
    }

    /** Taps the hub's report at that position and opens the screen the hub starts. */
    private static <T extends Activity> T report(int position, Class<T> type) {
        // Each call signs in again and opens a fresh hub, so no test depends on screens left by
        // another. For example, report(0, B_BillView_Activity.class) taps "Bill View".
        Activity hub = billingHub();
        row(loadedList(hub), position).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        // Checking the started class before building it makes a wrong row fail with a clear
        // message rather than a cast error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of one view of every row. */
    private static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Covers every adapter position, not only the rows on screen. Because the order matches
        // the adapter, an indexOf result can be passed straight back to row().
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** Finger drags up the list until the screen loads the next range (which must add rows). */
    private static void dragToEnd(RecyclerView list, ProgressBar progress) {
        int before = list.getAdapter().getItemCount();
        // At most 30 gestures, stopping as soon as loading has begun (the progress bar is visible)
        // or rows were added, so a load is never triggered twice.
        for (int i = 0; i < 30 && progress.getVisibility() != View.VISIBLE && list.getAdapter().getItemCount() == before; i++) {
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 1000, 0));
            // Fifty moves of 20 px from y=980 up to y=0, one millisecond per pixel, so the drag
            // takes 1000 ms. Lifting 5000 ms after the last move leaves no fling speed, so the
            // list moves only by the drag.
            for (int y = 980; y >= 0; y -= 20) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 6000, MotionEvent.ACTION_UP, 100, 0, 0));
            // Runs the posted scroll callbacks so the screen's scroll listener can react before
            // the loop condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits for both conditions: loading has finished and the row count has grown past what it
        // was before the drag.
        StandIn.await(() -> progress.getVisibility() == View.GONE && list.getAdapter().getItemCount() > before);
    }

    private static RecyclerView bills(Activity screen) {
        return screen.findViewById(R.id.recyclerView_billview);
    }

    /** The list of the fragment now shown by the bill cancel authorization screen, once loaded. */
    private static RecyclerView requests(AppCompatActivity screen, Fragment before) {
        // Passing null accepts the first fragment with a view. Passing the earlier fragment waits
        // until the screen has replaced it, as happens after an approve or reject reloads the
        // list.
        StandIn.await(() -> {
            Fragment now = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            return now != before && now != null && now.getView() != null;
        });
        Fragment now = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return loaded(StandIn.find(now.getView(), RecyclerView.class));
    }

    private static Fragment shown(AppCompatActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static View rowOfBill(RecyclerView list, String bill) {
        // Looked up by number rather than position, because other tests remove requests and shift
        // the positions.
        int at = column(list, R.id.billno_approved).indexOf(bill);
        assertTrue(bill + " is listed", at >= 0);
        return row(list, at);
    }

    @Test
    public void theBillingHubListsBillViewAndBillCancelAuthorization() {
        Activity hub = billingHub();
        // Each tap below must start the matching screen with a menu_name extra equal to the row's
        // label.
        RecyclerView reports = loadedList(hub);
        assertEquals(List.of("Bill View", "Bill Cancel Authorization"), column(reports, R.id.more_textView));
        row(reports, 0).performClick();
        Intent view = shadowOf(hub).getNextStartedActivity();
        assertEquals(B_BillView_Activity.class.getName(), view.getComponent().getClassName());
        assertEquals("Bill View", view.getStringExtra("menu_name"));
        row(reports, 1).performClick();
        Intent cancel = shadowOf(hub).getNextStartedActivity();
        assertEquals(Bill_Cancle_Authorization_Activity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("Bill Cancel Authorization", cancel.getStringExtra("menu_name"));
    }

    @Test
    public void billViewShowsTodaysBillsAndAppendsTheNextRangeOnScroll() {
        B_BillView_Activity screen = report(0, B_BillView_Activity.class);
        assertEquals("Bill View", screen.getSupportActionBar().getTitle());
        assertEquals(day(0), ((TextView) screen.findViewById(R.id.singleDate_global)).getText().toString());
        RecyclerView list = loaded(bills(screen));
        TextView count = screen.findViewById(R.id.item_count_text);
        // The first load shows one page of 30 bills, and the count label matches the adapter.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("30", count.getText().toString());

        dragToEnd(list, screen.findViewById(R.id.progress_bar));
        // The next range adds 3 bills (30 + 3 = 33), all with different numbers, so nothing
        // already shown was appended again.
        assertEquals(33, list.getAdapter().getItemCount());
        assertEquals("33", count.getText().toString());
        List<String> numbers = column(list, R.id.billno);
        assertEquals(33, new HashSet<>(numbers).size());
        assertEquals("300128", numbers.get(32));
    }

    @Test
    public void billRowsColourTheirStatusComputeTheTotalAndExpandOnTap() {
        B_BillView_Activity screen = report(0, B_BillView_Activity.class);
        RecyclerView list = loaded(bills(screen));
        int success = ContextCompat.getColor(screen, R.color.successColor);

        View paid = row(list, 0);   // 300001 PAID: 1200.50 - 100.75 - 0, each cut to whole taka first
        assertEquals("300001", text(paid, R.id.billno));
        assertEquals("1100/-", text(paid, R.id.total_sum));
        assertEquals("1099/-", text(paid, R.id.collection1));
        // PAID shows in successColor; DUE and PARTIAL CANCEL show red, as the next rows check.
        assertEquals(success, ((TextView) paid.findViewById(R.id.bill_status)).getCurrentTextColor());
        View due = row(list, 1);    // 300002 DUE
        assertEquals("DUE", text(due, R.id.bill_status));
        assertEquals(Color.RED, ((TextView) due.findViewById(R.id.bill_status)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) due.findViewById(R.id.due1)).getCurrentTextColor());
        assertEquals("2000/-", text(due, R.id.due1));
        View refund = row(list, 2); // 300003 REFUND: 900 - 0 - 900
        assertEquals(Color.RED, ((TextView) refund.findViewById(R.id.collection1)).getCurrentTextColor());
        assertEquals("0/-", text(refund, R.id.total_sum));
        View partial = row(list, 3); // 300004 PARTIAL CANCEL: 1500 - 200 - 300
        assertEquals(Color.RED, ((TextView) partial.findViewById(R.id.bill_status)).getCurrentTextColor());
        assertEquals("1000/-", text(partial, R.id.total_sum));

        assertEquals(View.GONE, row(list, 0).findViewById(R.id.expandableLayout).getVisibility());
        // Rows are fetched again after each click instead of reusing the earlier view, so each
        // check reads what the list shows now. Tapping row 3 collapses row 0, so only one row is
        // open at a time.
        row(list, 0).performClick();
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.expandableLayout).getVisibility());
        assertEquals("CBC, Lipid Profile", text(row(list, 0), R.id.service_name));
        row(list, 3).performClick();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.expandableLayout).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.expandableLayout).getVisibility());
    }

    @Test
    public void theSearchBoxFiltersByBillNumberAndServiceType() {
        B_BillView_Activity screen = report(0, B_BillView_Activity.class);
        RecyclerView list = loaded(bills(screen));
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        search.setQuery("300003", false);
        // Filtering may finish after setQuery returns, so each check first waits for the row
        // count.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("300003", text(row(list, 0), R.id.billno));

        search.setQuery("RADIOLOGY", false);   // 300002 and 7 of 300101..300125
        // Waits only for the count to move off 1, then checks it is exactly 8. The single distinct
        // type "Radiology" for the query "RADIOLOGY" shows that matching ignores case.
        StandIn.await(() -> list.getAdapter().getItemCount() != 1);
        assertEquals(List.of("Radiology"), new ArrayList<>(new HashSet<>(column(list, R.id.serviceType))));
        assertEquals(8, list.getAdapter().getItemCount());

        search.setQuery("nothing like it", false);
        StandIn.await(() -> list.getAdapter().getItemCount() == 0);
        search.setQuery("", false);
        // Clearing the query brings back 30 rows, the first page, since no drag has loaded more in
        // this test.
        StandIn.await(() -> list.getAdapter().getItemCount() == 30);
    }

    @Test
    public void theDateArrowsAndThePickerReloadTheBillsOfThatDay() {
        B_BillView_Activity screen = report(0, B_BillView_Activity.class);
        RecyclerView list = loaded(bills(screen));
        TextView date = screen.findViewById(R.id.singleDate_global);
        TextView count = screen.findViewById(R.id.item_count_text);

        // Moving past today is refused with a message, and the date and rows stay as they were.
        screen.findViewById(R.id.global_increment_calender).performClick();   // not past today
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.shows(screen.getWindow().getDecorView(), "Data show only Previous"));
        assertEquals(day(0), date.getText().toString());
        assertEquals(30, list.getAdapter().getItemCount());

        screen.findViewById(R.id.global_decrement_calender).performClick();
        assertEquals(day(-1), date.getText().toString());
        loaded(list);
        assertEquals(List.of("299001", "299002"), column(list, R.id.billno));
        assertEquals("2", count.getText().toString());

        // A day with no bills leaves the adapter null rather than empty, while the count shows
        // "0". The wait lets the date picker close first.
        pickDate(date, -2);                     // a day without bills
        assertEquals(day(-2), date.getText().toString());
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0", count.getText().toString());
        assertNull(list.getAdapter());

        pickDate(date, -3);                     // one bill, which has no status
        loaded(list);
        View unset = row(list, 0);
        assertEquals("298001", text(unset, R.id.billno));
        // A bill without a status shows empty text but keeps successColor, the same as PAID.
        assertEquals("", text(unset, R.id.bill_status));
        assertEquals(ContextCompat.getColor(screen, R.color.successColor), ((TextView) unset.findViewById(R.id.bill_status)).getCurrentTextColor());

        // Going back to today reloads the first page of 30.
        pickDate(date, 0);
        loaded(list);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("30", count.getText().toString());
    }

    @Test
    public void cancelAuthorizationListsTheWaitingRequestsAndPagesOnScroll() {
        Bill_Cancle_Authorization_Activity screen = report(1, Bill_Cancle_Authorization_Activity.class);
        assertEquals("Bill Cancel Authorization", screen.getSupportActionBar().getTitle());
        RecyclerView list = requests(screen, null);
        View page = shown(screen).getView();
        TextView count = page.findViewById(R.id.item_count_text);
        // The first page holds 20 waiting requests. Their rows show the approve and reject
        // controls and hide the approval log.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("20", count.getText().toString());
        View first = row(list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.approval_and_req_layout).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.approval_log_layout).getVisibility());
        assertFalse(screen.findViewById(R.id.requestBtn).isEnabled());

        dragToEnd(list, page.findViewById(R.id.progress_bar));
        int all = list.getAdapter().getItemCount();    // 24 waiting, less those decided by other tests
        // Bounds rather than an exact count, because other tests in this class may already have
        // approved or rejected some requests.
        assertTrue(all > 20 && all <= 41);
        assertEquals(String.valueOf(all), count.getText().toString());
        List<String> numbers = column(list, R.id.billno_approved);
        assertEquals(all, new HashSet<>(numbers).size());
        // Numbers from the 250, 260 and 270 ranges all appear; 250070 is left out because it
        // already shows in the approved list.
        assertTrue(numbers.containsAll(List.of("250101", "250102", "250087", "260011", "270118")));
        assertFalse(numbers.contains("250070"));       // approved already
    }

    @Test
    public void anApprovedRequestLeavesTheWaitingListAndShowsInTheApprovedList() {
        Bill_Cancle_Authorization_Activity screen = report(1, Bill_Cancle_Authorization_Activity.class);
        RecyclerView list = requests(screen, null);
        Fragment before = shown(screen);
        View bill = rowOfBill(list, "270201");
        // Refund amounts here keep two decimals, unlike the whole-number amounts on Bill View.
        assertEquals("350.00/-", text(bill, R.id.refundAmount_approved));
        bill.findViewById(R.id.approvedtBtn_id).performClick();
        StandIn.await(() -> StandIn.shows(screen.getWindow().getDecorView(), "SUCCESS: bill 270201 approved"));
        // The approval reloads the waiting list into a new fragment, so the wait is for a fragment
        // other than before.
        RecyclerView reloaded = requests(screen, before);
        assertFalse(column(reloaded, R.id.billno_approved).contains("270201"));

        // Switching to the approved tab gives a fragment different from before, which is what
        // requests() waits for.
        screen.findViewById(R.id.approvedBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(screen) instanceof Approved_info_Fragment);
        RecyclerView approved = requests(screen, before);
        View done = rowOfBill(approved, "270201");
        assertEquals("REFUNDED", text(done, R.id.status_approved));
        assertEquals(View.GONE, done.findViewById(R.id.approval_and_req_layout).getVisibility());
        // An approved row hides its action controls and shows a log line that begins with the name
        // of the user who approved it.
        assertTrue(text(done, R.id.approval_log).startsWith("ADMIN approved "));
        assertTrue(column(approved, R.id.billno_approved).containsAll(List.of("250070", "270301")));
    }

    @Test
    public void aRejectedRequestIsInNeitherListAndAUserWithoutTheRightIsRefused() {
        Bill_Cancle_Authorization_Activity screen = report(1, Bill_Cancle_Authorization_Activity.class);
        RecyclerView list = requests(screen, null);
        Fragment before = shown(screen);

        // Changing the stored username makes the next decision go out as NURSE. The server answers
        // FAILED, and the waiting fragment is not replaced.
        new PreferanceManager(screen).setString("username", "NURSE");
        rowOfBill(list, "270202").findViewById(R.id.approvedtBtn_id).performClick();
        StandIn.await(() -> StandIn.shows(screen.getWindow().getDecorView(),
                "FAILED: bill 270202 has no waiting cancel request that NURSE may decide"));
        assertEquals(before, shown(screen));

        // Switching back to ADMIN lets the reject in this same test succeed.
        new PreferanceManager(screen).setString("username", "ADMIN");
        rowOfBill(list, "270202").findViewById(R.id.rejectBtn_id).performClick();
        StandIn.await(() -> StandIn.shows(screen.getWindow().getDecorView(), "SUCCESS: bill 270202 rejected"));
        assertFalse(column(requests(screen, before), R.id.billno_approved).contains("270202"));
        // The fragment shown after the reject is the one the approved tab must replace, so it
        // becomes the new before.
        Fragment waiting = shown(screen);
        screen.findViewById(R.id.approvedBtn).performClick();
        assertFalse(column(requests(screen, waiting), R.id.billno_approved).contains("270202"));
    }

    @Test
    public void openedFromTheNotificationWithoutMenuNameItStillHasATitle() {
        signIn("ADMIN", "1", "1001", "1");
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class).setup().get();
        ((BottomNavigationView) menu.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_notification);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the notification tab fills the menu's fragment container. The list inside it
        // is found by type.
        RecyclerView items = loaded(StandIn.find(menu.findViewById(R.id.fragment_container), RecyclerView.class));
        int at = -1;
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            // The loop keeps the last matching row. If none matches, at stays -1 and the row
            // lookup below fails.
            if (text(row(items, i), R.id.notification_name).startsWith("Bill cancel requests")) {
                at = i;
            }
        }
        row(items, at).findViewById(R.id.notification_layout).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Bill_Cancle_Authorization_Activity.class.getName(), intent.getComponent().getClassName());
        // This intent carries no extras, so there is no menu_name, yet the screen still shows its
        // title and the first page of 20 requests.
        assertNull(intent.getExtras());

        Bill_Cancle_Authorization_Activity screen = Robolectric.buildActivity(Bill_Cancle_Authorization_Activity.class, intent).setup().get();
        assertEquals("Bill Cancel Authorization", screen.getSupportActionBar().getTitle());
        assertEquals(20, requests(screen, null).getAdapter().getItemCount());
    }
}
