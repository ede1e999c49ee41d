/*
 * Drives five MIS report screens against served data and checks their rows, counts, searches, dial
 * intents and filter cascades. open builds a screen from an intent holding only its menu name,
 * then waits until the named lists and dropdowns have adapters. reload records those adapters,
 * runs an action and waits until each one is replaced, which is how an answered request shows.
 * pick chooses a dropdown option through the popup's item click, and search types into the toolbar
 * and waits for a row count. Dropdown filters live in static fields of the task classes, so they
 * are reset before every test and checked after back presses.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.pickDate;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Task.MIS.Daily_topsheet_Task;
import com.prinozo.Hosp_v2.Task.MIS.Daywise_Exp_summary_Task;
import com.prinozo.Hosp_v2.Task.MIS.Monthly_topsheet_Task;
import com.prinozo.Hosp_v2.View.MIS.Daily_topsheet_Activity;
import com.prinozo.Hosp_v2.View.MIS.Daywise_Exp_summary_Activity;
import com.prinozo.Hosp_v2.View.MIS.MPO_list_Activity;
import com.prinozo.Hosp_v2.View.MIS.Monthly_topsheet_Activity;
import com.prinozo.Hosp_v2.View.MIS.Referral_List_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import standin.StandInServer;

/** MIS reports, part 2: referral list, MPO list, day-wise expense summary, daily and monthly top sheets. */
@RunWith(RobolectricTestRunner.class)
public class MisSheetTest {

    /** Stores the user as Login does and points the app at the stand-in as picking a station does. */
    @Before
    public void signedIn() {
        signIn();
        // the screens' filters are static and only a back press resets them; start from what a fresh app has
        Daywise_Exp_summary_Task.section_id = Daywise_Exp_summary_Task.head_id = -1;
        Daywise_Exp_summary_Task.type_id = Daywise_Exp_summary_Task.item_id = -1;
        // These are the same labels the daily top sheet test expects its fields to hold after a
        // back press.
        Daily_topsheet_Task.user_name = Monthly_topsheet_Task.user_name = "All Users";
        Daily_topsheet_Task.section_name = Monthly_topsheet_Task.section_name = "All Service Sections";
    }

    /** Opens a report as PatientEMR_Task does and waits until the views with these ids have adapters. */
    private static <T extends Activity> T open(Class<T> screen, String name, int... loaded) {
        // Only the menu name is passed; these report screens get no menu id here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("menu_name", name);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each id is awaited on its own, so a screen whose dropdown fills after its list still
        // passes.
        for (int id : loaded) {
            StandIn.await(() -> adapterOf(activity.findViewById(id)) != null);
        }
        return activity;
    }

    private static Object adapterOf(View view) {
        // Only RecyclerView and AutoCompleteTextView ids may be passed, since any other view fails
        // the cast. A null result means the view's request has not been answered yet.
        return view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : ((AutoCompleteTextView) view).getAdapter();
    }

    /** Does the action and waits until each of these views has a new adapter (its request answered). */
    private static void reload(Activity activity, Runnable action, int... ids) {
        // Adapters are compared by identity, so a wait ends only when the screen installs a new
        // adapter object. A view that had none counts as changed once it gets one.
        Object[] before = new Object[ids.length];
        for (int i = 0; i < ids.length; i++) {
            before[i] = adapterOf(activity.findViewById(ids[i]));
        }
        action.run();
        for (int i = 0; i < ids.length; i++) {
            // A final copy of the index for the lambda.
            int at = i;
            StandIn.await(() -> adapterOf(activity.findViewById(ids[at])) != before[at]);
        }
    }

    /** Picks the option with that label in a dropdown, as a tap in its popup does. */
    private static void pick(Activity activity, int fieldId, String label) {
        AutoCompleteTextView field = activity.findViewById(fieldId);
        // The options are read from the adapter the dropdown holds now, so the dropdown must
        // already be loaded.
        ListAdapter options = field.getAdapter();
        int at = -1;
        // Options are matched on their string form. If a label occurs twice, the later position
        // wins.
        for (int i = 0; i < options.getCount(); i++) {
            if (label.equals(String.valueOf(options.getItem(i)))) {
                at = i;
            }
        }
        // The label doubles as the failure message when no option matches.
        assertTrue(label, at >= 0);
        // onCommitCompletion clicks an item only while the popup is showing, so the dropdown is
        // opened and the looper idled first. The click then goes through the same item-click path
        // a tap uses, which fills the text and fires the screen's listener.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        field.onCommitCompletion(new CompletionInfo(at, at, label));
        // The committed text confirms the click landed on the position of that label.
        assertEquals(label, field.getText().toString());
    }

    private static String text(RecyclerView list, int position, int id) {
        // Reads one text view of a row through StandIn's row lookup.
        return StandIn.text(row(list, position), id);
    }

    private static int rows(Activity activity, int listId) {
        // Gives the row count of a list whose adapter is already set; it throws if none is.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Types into the toolbar's search and waits for the filtered rows. */
    private static void search(Activity activity, RecyclerView list, String query, int expectedRows) {
        StandIn.search(activity, query);
        // The wait is on the expected count rather than on the typing, so a filter that applies
        // later is still seen.
        StandIn.await(() -> list.getAdapter().getItemCount() == expectedRows);
    }

    @Test
    public void referralListShowsTheReferrersWithTheirCountAndSearchFindsThem() {
        Activity screen = open(Referral_List_Activity.class, "Referral List", R.id.recyclerView_referral);
        RecyclerView list = screen.findViewById(R.id.recyclerView_referral);
        // The seeded table gives five referrers, and the count label shows the same number.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("5", ((TextView) screen.findViewById(R.id.item_count_text)).getText().toString());
        // With rows present, the not-found text stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.global_data_not_found_text).getVisibility());
        assertEquals("Dr. Anwar Hossain", text(list, 0, R.id.referral_doctor_name));
        assertEquals("Cardiology", text(list, 0, R.id.specilality));
        assertEquals("01711000101", text(list, 0, R.id.contactNo));
        assertEquals("Prof. Kamal Uddin", text(list, 1, R.id.referral_doctor_name));
        // A referrer with no number shows N/A in its place.
        assertEquals("N/A", text(list, 1, R.id.contactNo));

        // Name search ignores case: a lowercase part of one name keeps one row.
        search(screen, list, "rafiq", 1);
        assertEquals("Dr. Rafiq Islam", text(list, 0, R.id.referral_doctor_name));
        // A number prefix shared by two referrers keeps both, so contact numbers are matched on
        // part of their text.
        search(screen, list, "0171100010", 2);
        // Degree text and specialty text match too, and an empty query brings back all five.
        search(screen, list, "BDS", 1);
        assertEquals("Dr. Sharmin Sultana", text(list, 0, R.id.referral_doctor_name));
        search(screen, list, "gynae", 1);
        assertEquals("Dr. Nasrin Akter", text(list, 0, R.id.referral_doctor_name));
        search(screen, list, "nobody", 0);
        search(screen, list, "", 5);
    }

    @Test
    public void referralListWithNoReferrersShowsTheNotFoundText() throws Exception {
        // a server of its own whose referral table is empty, so the shared one keeps its rows
        StandInServer empty = StandIn.startOwn("missheet.sql", "DELETE FROM ms_referral_doctor;");
        try {
            // The reachability check runs with the new server's address before the screen opens,
            // and it must succeed.
            assertTrue(ServerCheck.isServerReachable(empty.getAddress(), true));
            Activity screen = open(Referral_List_Activity.class, "Referral List", R.id.recyclerView_referral);
            // An empty table gives an adapter with zero rows, a count label of 0 and the not-found
            // text shown.
            assertEquals(0, rows(screen, R.id.recyclerView_referral));
            assertEquals("0", ((TextView) screen.findViewById(R.id.item_count_text)).getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.global_data_not_found_text).getVisibility());
        } finally {
            // This runs in finally, so the server is stopped and the shared one checked again even
            // when an assertion above fails.
            empty.stop();
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
        }
    }

    @Test
    public void mpoListShowsTheOfficersSearchesThemAndDialsTheTappedContact() {
        Activity screen = open(MPO_list_Activity.class, "MPO List", R.id.recyclerView_mpo);
        RecyclerView list = screen.findViewById(R.id.recyclerView_mpo);
        // Three officers, each with a nick name in parentheses and a separate tappable row for
        // each number.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Abdul Karim", text(list, 0, R.id.full_name));
        assertEquals("(Babu)", text(list, 0, R.id.nick_name));
        assertEquals("01712000201", text(list, 0, R.id.contactno1));
        assertEquals("01812000201", text(list, 0, R.id.contactno2));
        // Mahmuda Begum has only a second number: the first number's row is hidden
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.linearLayout_contactno1).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.linearLayout_contactno2).getVisibility());

        // Tapping a number's row starts a dial intent with a tel: URI of that number. Each start
        // is read right after its tap, so each check sees only that tap's intent.
        row(list, 0).findViewById(R.id.linearLayout_contactno1).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01712000201", dial.getData().toString());
        row(list, 0).findViewById(R.id.linearLayout_contactno2).performClick();
        assertEquals("tel:01812000201", shadowOf(screen).getNextStartedActivity().getData().toString());
        row(list, 1).findViewById(R.id.linearLayout_contactno2).performClick();
        assertEquals("tel:01812000202", shadowOf(screen).getNextStartedActivity().getData().toString());

        // A lowercase nick name finds its officer. A prefix that both second numbers share keeps
        // two rows, in their original order.
        search(screen, list, "tipu", 1);
        assertEquals("Tipu Sultan", text(list, 0, R.id.full_name));
        search(screen, list, "01812", 2);
        assertEquals("Abdul Karim", text(list, 0, R.id.full_name));
        assertEquals("Mahmuda Begum", text(list, 1, R.id.full_name));
        search(screen, list, "", 3);
    }

    @Test
    public void expenseSummaryListsTheDayAndEachPickNarrowsIt() {
        // Waits for both the list and the section dropdown before reading either.
        Activity screen = open(Daywise_Exp_summary_Activity.class, "Day-wise Expense Summary",
                R.id.recyclerView_exp_summery, R.id.section_autocom);
        RecyclerView list = screen.findViewById(R.id.recyclerView_exp_summery);
        // Unfiltered, the list has six rows, the section field shows its all-sections label, and
        // the head dropdown's layout stays hidden until a section is picked.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("All Sections", ((TextView) screen.findViewById(R.id.section_autocom)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.head_layout_error).getVisibility());

        // Each pick reloads the list and fills the next dropdown down the chain (section, head,
        // type, item) and shows that dropdown's layout. The rows go 6, 4, 3, 2 and finally 1.
        reload(screen, () -> pick(screen, R.id.section_autocom, "Pathology"), R.id.recyclerView_exp_summery, R.id.head_autocom);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.head_layout_error).getVisibility());
        // A newly filled head dropdown starts on its all-heads label.
        assertEquals("All Heads", ((TextView) screen.findViewById(R.id.head_autocom)).getText().toString());
        assertEquals(4, rows(screen, R.id.recyclerView_exp_summery));

        reload(screen, () -> pick(screen, R.id.head_autocom, "Lab Supplies"), R.id.recyclerView_exp_summery, R.id.type_autocom);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.type_layout_error).getVisibility());
        assertEquals(3, rows(screen, R.id.recyclerView_exp_summery));

        reload(screen, () -> pick(screen, R.id.type_autocom, "Reagents"), R.id.recyclerView_exp_summery, R.id.item_autocom);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.item_layout_error).getVisibility());
        assertEquals(2, rows(screen, R.id.recyclerView_exp_summery));

        reload(screen, () -> pick(screen, R.id.item_autocom, "CBC Reagent"), R.id.recyclerView_exp_summery);
        list = screen.findViewById(R.id.recyclerView_exp_summery);
        assertEquals(1, list.getAdapter().getItemCount());
        // The last row shows its whole chain of names, the user who entered it and the amount with
        // two decimals.
        assertEquals("CBC Reagent", text(list, 0, R.id.item_name));
        assertEquals("Reagents", text(list, 0, R.id.type_name));
        assertEquals("Lab Supplies", text(list, 0, R.id.head_name));
        assertEquals("NURSE", text(list, 0, R.id.name_by));
        assertEquals("800.00", text(list, 0, R.id.amount));

        // The back press clears the static filters to -1, so the next opening starts unfiltered.
        screen.onBackPressed();
        assertEquals(-1, Daywise_Exp_summary_Task.section_id);
        assertEquals(-1, Daywise_Exp_summary_Task.item_id);
    }

    @Test
    public void expenseSummaryWithNoRowsShowsNotFoundUntilAnEarlierFromDateFindsSome() {
        Activity screen = open(Daywise_Exp_summary_Activity.class, "Day-wise Expense Summary",
                R.id.recyclerView_exp_summery, R.id.section_autocom);
        View notFound = screen.findViewById(R.id.global_data_not_found_text);
        // Radiology has nothing dated today, so the list is empty and the not-found text shows.
        reload(screen, () -> pick(screen, R.id.section_autocom, "Radiology"), R.id.recyclerView_exp_summery, R.id.head_autocom);
        assertEquals(0, rows(screen, R.id.recyclerView_exp_summery));
        assertEquals(View.VISIBLE, notFound.getVisibility());

        // from yesterday: the Radiology film bought then
        reload(screen, () -> pickDate(screen.findViewById(R.id.FromdateTex_global), LocalDate.now().minusDays(1)),
                R.id.recyclerView_exp_summery, R.id.section_autocom);
        // A date change reloads the section dropdown as well, which is why it is among the awaited
        // views. The row's date is shown as dd-MM-yyyy.
        RecyclerView list = screen.findViewById(R.id.recyclerView_exp_summery);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, notFound.getVisibility());
        assertEquals("Film 14x17", text(list, 0, R.id.item_name));
        assertEquals("900.00", text(list, 0, R.id.amount));
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(list, 0, R.id.date));
        assertEquals("Radiology", ((TextView) screen.findViewById(R.id.section_autocom)).getText().toString());   // the filter sent

        // 7 days ago to 2 days ago: only the film of 6 days ago
        reload(screen, () -> pickDate(screen.findViewById(R.id.FromdateTex_global), LocalDate.now().minusDays(7)),
                R.id.recyclerView_exp_summery, R.id.section_autocom);
        // Seven days ago to today holds two Radiology rows: yesterday's and the one from six days
        // ago.
        assertEquals(2, rows(screen, R.id.recyclerView_exp_summery));
        // Moving the end to two days ago drops yesterday's row and leaves the one from six days
        // back.
        reload(screen, () -> pickDate(screen.findViewById(R.id.ToDateTex_global), LocalDate.now().minusDays(2)),
                R.id.recyclerView_exp_summery, R.id.section_autocom);
        list = screen.findViewById(R.id.recyclerView_exp_summery);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(LocalDate.now().minusDays(6).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(list, 0, R.id.date));
    }

    @Test
    public void dailyTopSheetShowsAllUsersAndSectionsThenNarrowsByUserAndSection() {
        // Waits for the list and both dropdowns. The section layout stays hidden while all users
        // are chosen.
        Activity screen = open(Daily_topsheet_Activity.class, "Daily Top Sheet",
                R.id.recyclerView_dailytopsheet, R.id.user_autocom, R.id.section_autocom);
        int all = rows(screen, R.id.recyclerView_dailytopsheet);
        assertEquals("All Users", ((TextView) screen.findViewById(R.id.user_autocom)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.section_layout).getVisibility());
        RecyclerView list = screen.findViewById(R.id.recyclerView_dailytopsheet);
        // The unfiltered list must hold rows of both users, and its size is kept to compare with
        // the filtered list.
        boolean admin = false, nurse = false;
        for (int i = 0; i < all; i++) {
            admin |= text(list, i, R.id.user_name).equals("ADMIN");
            nurse |= text(list, i, R.id.user_name).equals("NURSE");
        }
        assertTrue(admin && nurse);

        int lists = R.id.recyclerView_dailytopsheet;
        // Picking a user reloads the list and the section dropdown and reveals the section layout.
        reload(screen, () -> pick(screen, R.id.user_autocom, "NURSE"), lists, R.id.section_autocom);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.section_layout).getVisibility());
        list = screen.findViewById(lists);
        int nurseRows = list.getAdapter().getItemCount();
        // The filtered list must have fewer rows than the unfiltered one but more than none, and
        // every row must belong to that user.
        assertTrue(nurseRows > 0 && nurseRows < all);
        for (int i = 0; i < nurseRows; i++) {
            assertEquals("NURSE", text(list, i, R.id.user_name));
        }

        // With a section picked as well, one row is left. Its collection and expense have two
        // decimals and a /- suffix, and it is dated today.
        reload(screen, () -> pick(screen, R.id.section_autocom, "Pathology"), lists);
        list = screen.findViewById(lists);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pathology", text(list, 0, R.id.group));
        assertEquals("NURSE", text(list, 0, R.id.user_name));
        assertEquals("2000.00/-", text(list, 0, R.id.collection));
        assertEquals("2150.00/-", text(list, 0, R.id.expense));
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), text(list, 0, R.id.date));

        // "All Users" again: every user's Pathology row
        reload(screen, () -> pick(screen, R.id.user_autocom, "All Users"), lists, R.id.section_autocom);
        list = screen.findViewById(lists);
        // The section pick stays in force: two rows, one per user, with ADMIN's first.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ADMIN", text(list, 0, R.id.user_name));
        assertEquals("2000.00/-", text(list, 0, R.id.expense));

        // 3 days ago to yesterday: rows from the first day to the last, none of today
        reload(screen, () -> pickDate(screen.findViewById(R.id.FromdateTex_global), LocalDate.now().minusDays(3)),
                lists, R.id.user_autocom, R.id.section_autocom);
        reload(screen, () -> pickDate(screen.findViewById(R.id.ToDateTex_global), LocalDate.now().minusDays(1)),
                lists, R.id.user_autocom, R.id.section_autocom);
        list = screen.findViewById(lists);
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // Rows come in date order, so the first is dated three days back and the last yesterday.
        assertEquals(LocalDate.now().minusDays(3).format(day), text(list, 0, R.id.date));
        assertEquals(LocalDate.now().minusDays(1).format(day), text(list, list.getAdapter().getItemCount() - 1, R.id.date));

        // The back press puts both static labels back to their all-values text.
        screen.onBackPressed();
        assertEquals("All Users", Daily_topsheet_Task.user_name);
        assertEquals("All Service Sections", Daily_topsheet_Task.section_name);
    }

    @Test
    public void monthlyTopSheetSumsTheDailyRowsOfEachMonth() {
        // Today's date is read once, so the daily and monthly screens use the same month.
        LocalDate today = LocalDate.now();
        int lists = R.id.recyclerView_dailytopsheet;
        Activity daily = open(Daily_topsheet_Activity.class, "Daily Top Sheet", lists, R.id.user_autocom, R.id.section_autocom);
        // Sets the daily screen to this month so far, for one user and one section, in the order
        // the screen allows. The section layout appears only after a user is chosen, and a date
        // change reloads both dropdowns.
        reload(daily, () -> pickDate(daily.findViewById(R.id.FromdateTex_global), today.withDayOfMonth(1)), lists, R.id.user_autocom, R.id.section_autocom);
        reload(daily, () -> pick(daily, R.id.user_autocom, "NURSE"), lists, R.id.section_autocom);
        reload(daily, () -> pick(daily, R.id.section_autocom, "Pathology"), lists);
        RecyclerView days = daily.findViewById(lists);
        double collected = 0, spent = 0;
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            // Amounts are parsed after the /- suffix is stripped.
            collected += Double.parseDouble(text(days, i, R.id.collection).replace("/-", ""));
            spent += Double.parseDouble(text(days, i, R.id.expense).replace("/-", ""));
        }
        // A positive sum keeps the later comparison from passing on two zeros.
        assertTrue(collected > 0);
        // Backing out resets the daily screen's static filters before the monthly screen opens.
        daily.onBackPressed();

        Activity monthly = open(Monthly_topsheet_Activity.class, "Monthly Top Sheet", lists, R.id.user_autocom, R.id.section_autocom);
        // Starts from the first of last month, so two month rows are expected.
        reload(monthly, () -> pickDate(monthly.findViewById(R.id.FromdateTex_global), today.withDayOfMonth(1).minusMonths(1)),
                lists, R.id.user_autocom, R.id.section_autocom);
        reload(monthly, () -> pick(monthly, R.id.user_autocom, "NURSE"), lists, R.id.section_autocom);
        reload(monthly, () -> pick(monthly, R.id.section_autocom, "Pathology"), lists);
        RecyclerView months = monthly.findViewById(lists);
        assertEquals(2, months.getAdapter().getItemCount());
        // Month rows are labelled with an English short month name and the year, last month's
        // first.
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);
        assertEquals(today.minusMonths(1).format(month), text(months, 0, R.id.date));
        assertEquals(today.format(month), text(months, 1, R.id.date));
        assertEquals("NURSE", text(months, 1, R.id.user_name));
        // This month's row must equal the sum of the daily rows within 0.001, for collection and
        // expense alike.
        assertEquals(collected, Double.parseDouble(text(months, 1, R.id.collection).replace("/-", "")), 0.001);
        assertEquals(spent, Double.parseDouble(text(months, 1, R.id.expense).replace("/-", "")), 0.001);
        monthly.onBackPressed();
    }
}
