/*
 * Drives the HR hub and its three reports: employee information, attendance log and leave log.
 * Each screen is opened as a user would open it and its lists are checked against the
 * StandInServer data. report signs in, opens the hub and starts the tapped row's activity, and the
 * search helpers type into the toolbar box and wait on the narrowed list. Two tests start a
 * private server seeded with altered rows. They assert against it and then point the app back at
 * the shared server before stopping their own. Details screens are also built directly from
 * intents, to reach cases the lists do not show.
 */
package com.prinozo.Hosp_v2;

import static com.prinozo.Hosp_v2.StandIn.day;
import static com.prinozo.Hosp_v2.StandIn.open;
import static com.prinozo.Hosp_v2.StandIn.openHub;
import static com.prinozo.Hosp_v2.StandIn.row;
import static com.prinozo.Hosp_v2.StandIn.rows;
import static com.prinozo.Hosp_v2.StandIn.signIn;
import static com.prinozo.Hosp_v2.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.View.HR.AttendanceLog_Activity;
import com.prinozo.Hosp_v2.View.HR.EmployeeDetails_Activity;
import com.prinozo.Hosp_v2.View.HR.Employee_Information_Activity;
import com.prinozo.Hosp_v2.View.HR.Hr_Activity;
import com.prinozo.Hosp_v2.View.HR.LeaveLog_Activity;
import com.prinozo.Hosp_v2.View.HR.LeaveLog_Details_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import standin.StandInServer;

/**
 * Every test signs in first, either directly or through report, since each HR screen loads data
 * for the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class HrTest {

    /** Opens the HR hub as HomeMenuItems_Task does, then the report of that row as PatientEMR_Task does. */
    private static Activity report(int position) {
        signIn();
        Hr_Activity hub = openHub(Hr_Activity.class, 11037, "HR");
        // The hub list must reach its three rows before one can be tapped. position 0, 1 and 2
        // pick employee information, attendance log and leave log.
        row(rows(hub.findViewById(R.id.recyclerView_hr), 3), position).performClick();
        return open(shadowOf(hub).getNextStartedActivity());
    }

    /** Types into the toolbar's search box, as the user does. */
    private static void search(Activity activity, String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, false);
    }

    /** Waits until the list shows just the employee of that number. */
    private static void shows(RecyclerView list, String personNo) {
        // Both the count and the person number are awaited, because the filter may briefly show
        // another single row.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1 && personNo.equals(text(row(list, 0), R.id.emp_id)));
    }

    @Test
    public void theHubListsTheThreeReportsAndOpensEach() {
        signIn();
        Hr_Activity hub = openHub(Hr_Activity.class, 11037, "HR");
        RecyclerView reports = rows(hub.findViewById(R.id.recyclerView_hr), 3);
        String[] names = {"Employee Information", "Attendance Log", "Leave Log"};
        Class<?>[] screens = {Employee_Information_Activity.class, AttendanceLog_Activity.class, LeaveLog_Activity.class};
        for (int i = 0; i < 3; i++) {
            View item = row(reports, i);
            assertEquals(names[i], text(item, R.id.more_textView));
            item.performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            // Each row starts its own activity class and passes the row's name as the "menu_name"
            // extra.
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("menu_name"));
        }
    }

    @Test
    public void employeeInformationListsEveryoneWithTheCountAndOpensTheDetails() {
        Activity screen = report(0);
        RecyclerView list = rows(screen.findViewById(R.id.employee_info_recyclerView), 6);
        // The count label matches the six rows of the full list.
        assertEquals("6", text(screen, R.id.item_count_text));
        View first = row(list, 0);
        assertEquals("EMP-1001", text(first, R.id.emp_id));
        assertEquals("Rahim Ahmed", text(first, R.id.emp_name));
        assertEquals("System Administrator", text(first, R.id.emp_designation));

        row(list, 1).performClick();
        Activity details = open(shadowOf(screen).getNextStartedActivity());
        assertEquals(EmployeeDetails_Activity.class, details.getClass());
        // Details load after the activity opens, so the name is awaited before any field is read.
        StandIn.await(() -> text(details, R.id.emp_name).length() > 0);
        assertEquals("EMP-1002", text(details, R.id.empno));
        assertEquals("Salma Begum", text(details, R.id.emp_name));
        assertEquals("Staff Nurse, Nursing", text(details, R.id.dept_desig));
        assertEquals("Farhana Islam (Nursing Supervisor)", text(details, R.id.reports));
        assertEquals("01711000002", text(details, R.id.pr_mobile_no));
        // An employee without an office e-mail shows "N/A" in its place.
        assertEquals("N/A", text(details, R.id.email_office));
        assertEquals("15 Jul 2020", text(details, R.id.joinDate));
    }

    @Test
    public void employeeSearchMatchesNameNumberPhoneDepartmentOrDesignationAndRowsKeepTheirPhone() {
        Activity screen = report(0);
        RecyclerView list = rows(screen.findViewById(R.id.employee_info_recyclerView), 6);
        // Matching ignores case and looks at name, number, phone, department and designation.
        // "supervisor" finds EMP-1005 through a designation, and "accounts" finds EMP-1004 through
        // a department.
        String[][] cases = {{"KARIM", "EMP-1003"}, {"emp-1005", "EMP-1005"}, {"01711000006", "EMP-1006"},
                {"accounts", "EMP-1004"}, {"supervisor", "EMP-1005"}};
        for (String[] c : cases) {
            search(screen, c[0]);
            shows(list, c[1]);
        }
        search(screen, "nursing");
        // "nursing" matches two employees.
        rows(list, 2);

        // Nadia has neither phone nor e-mail: her contact block is hidden. The same row then shows
        // Salma, who has a phone but no e-mail: her phone is shown again.
        search(screen, "nadia");
        shows(list, "EMP-1004");
        // This row's contact block is hidden because the employee has neither phone nor e-mail.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.phone_email_layout).getVisibility());
        search(screen, "salma");
        shows(list, "EMP-1002");
        View salma = row(list, 0);
        // Rows are reused. If binding only ever hid the block, Salma's row would keep Nadia's GONE
        // state.
        assertEquals(View.VISIBLE, salma.findViewById(R.id.phone_email_layout).getVisibility());
        assertEquals(View.GONE, salma.findViewById(R.id.imp_email_layout).getVisibility());

        search(screen, "");
        rows(list, 6);
        // An empty query restores all six rows and their count.
        assertEquals("6", text(screen, R.id.item_count_text));
    }

    @Test
    public void attendanceLogShowsTodaysLoginsAndARowOpensItsDetails() {
        Activity screen = report(1);
        // The attendance log opens on today's date.
        assertEquals(day(0), text(screen, R.id.singleDate_global));
        RecyclerView list = rows(screen.findViewById(R.id.attendanceLog_recyclerView), 4);
        assertEquals("4", text(screen, R.id.item_count_text));
        View rahim = row(list, 0);
        assertEquals("Rahim Ahmed", text(rahim, R.id.emp_name));
        assertEquals("09:12 AM", text(rahim, R.id.login_time));
        assertEquals("04:30 PM", text(rahim, R.id.logout_time));
        // Late is the login minus the required time: 09:12 AM − 09:00 AM = 00:12. Early is 05:00
        // PM − 04:30 PM = 00:30.
        assertEquals("00:12", text(rahim, R.id.late_duration));
        assertEquals("00:30", text(rahim, R.id.early_duration));

        rahim.performClick();
        // The dialog's layout is awaited through its close button, so the test knows the details
        // view has been inflated.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.details_close) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // Fields fill in after the details request returns, so name and in-time are awaited
        // together.
        StandIn.await(() -> text(content, R.id.emp_name).length() > 0 && text(content, R.id.inTime).length() > 0);
        assertEquals("EMP-1001", text(content, R.id.person_no));
        assertEquals("Rahim Ahmed", text(content, R.id.emp_name));
        assertEquals("09:12 AM", text(content, R.id.inTime));
        assertEquals("09:00 AM", text(content, R.id.requireLoginTime));
        assertEquals("Main Gate", text(content, R.id.login_Office_Location));
        assertEquals("00:12", text(content, R.id.login_lateDuration));
        assertEquals("04:30 PM", text(content, R.id.officeLogOut));
        assertEquals("05:00 PM", text(content, R.id.requireLogOutTime));
        assertEquals("00:30", text(content, R.id.login_earlyDuration));
        assertEquals("Board meeting outside", text(content, R.id.earlyReason));
        // The early-logout reason block is shown only when a reason exists.
        assertEquals(View.VISIBLE, content.findViewById(R.id.ealyLogoutreason_layout).getVisibility());
        // The three punches of the day; the second one is the canteen card punch.
        RecyclerView punches = rows(content.findViewById(R.id.attendanceDetailsLog_recyclerview), 3);
        View lunch = row(punches, 1);
        assertEquals("01:05:00 PM", text(lunch, R.id.times));
        assertEquals("Card", text(lunch, R.id.mode));
        assertEquals("Canteen", text(lunch, R.id.locations));

        content.findViewById(R.id.details_close).performClick();
        // The close button dismisses the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void attendanceDateArrowsAndPickerReloadTheListCountAndSearch() {
        Activity screen = report(1);
        RecyclerView list = rows(screen.findViewById(R.id.attendanceLog_recyclerView), 4);

        // Today is the last day: the forward arrow only says so.
        screen.findViewById(R.id.global_increment_calender).performClick();
        // The main looper is drained so the refusal message is shown before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day(0), text(screen, R.id.singleDate_global));
        assertTrue(StandIn.shows(screen.getWindow().getDecorView(), "Data show only Previous"));

        screen.findViewById(R.id.global_decrement_calender).performClick();
        assertEquals(day(-1), text(screen, R.id.singleDate_global));
        // Yesterday has two logins, and the count label follows once loading finishes.
        rows(list, 2);
        StandIn.await(() -> text(screen, R.id.item_count_text).equals("2"));
        search(screen, "farhana");
        rows(list, 1);
        assertEquals("EMP-1005", text(row(list, 0), R.id.person_no));

        // A day nobody logged in: no rows, a count of 0, and the search box still takes text.
        screen.findViewById(R.id.global_decrement_calender).performClick();
        assertEquals(day(-2), text(screen, R.id.singleDate_global));
        StandIn.await(() -> text(screen, R.id.item_count_text).equals("0"));
        // On an empty day the list is left with no adapter at all, not an empty one.
        assertNull(list.getAdapter());
        // Text typed on the empty day stays in the box and filters the next day that loads.
        search(screen, "karim");

        screen.findViewById(R.id.global_decrement_calender).performClick();
        // Three days back the kept "karim" query leaves a single row.
        rows(list, 1);
        assertEquals("Karim Hossain", text(row(list, 0), R.id.emp_name));
        assertEquals("1", text(screen, R.id.item_count_text));
        screen.findViewById(R.id.global_increment_calender).performClick();
        // The forward arrow moves one day, back to the empty day two days ago.
        assertEquals(day(-2), text(screen, R.id.singleDate_global));
        StandIn.await(() -> text(screen, R.id.item_count_text).equals("0"));

        // The picker: today again.
        screen.findViewById(R.id.singleDate_global).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // Confirming the picker reloads today's four logins.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(day(0), text(screen, R.id.singleDate_global));
        rows(list, 4);
        StandIn.await(() -> text(screen, R.id.item_count_text).equals("4"));
    }

    @Test
    public void leaveLogListsEmployeesSearchesAndShowsLeavePerTypeOfTheChosenYear() {
        Activity screen = report(2);
        RecyclerView list = rows(screen.findViewById(R.id.leavelog_recyclerview), 6);
        assertEquals("6", text(screen, R.id.item_count_text));
        search(screen, "technician");
        // Search also matches designation: "technician" finds only Tanvir.
        rows(list, 1);
        assertEquals("Tanvir Hasan", text(row(list, 0), R.id.leave_name));
        search(screen, "");
        rows(list, 6);

        row(list, 0).performClick();
        Activity details = open(shadowOf(screen).getNextStartedActivity());
        assertEquals(LeaveLog_Details_Activity.class, details.getClass());
        assertEquals("Rahim Ahmed", text(details, R.id.name));
        assertEquals("System Administrator", text(details, R.id.designation));
        assertEquals("Administration", text(details, R.id.department));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The year button starts on the current year.
        assertEquals(String.valueOf(year), text(details, R.id.leave_button));
        RecyclerView leave = rows(details.findViewById(R.id.leaveDetails_recyclerView), 3);
        // Balance is allowed minus taken: 10 − 3 = 7, 14 − 3 = 11, 20 − 2 = 18.
        assertLeave(leave, 0, "Casual Leave", "10", "3", "7");
        assertLeave(leave, 1, "Sick Leave", "14", "3", "11");
        assertLeave(leave, 2, "Earned Leave", "20", "2", "18");

        details.findViewById(R.id.leave_button).performClick();
        AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
        // The year list holds year − 1999 entries, one per year up to the current one.
        assertEquals(year - 1999, years.getListView().getAdapter().getCount());
        // Item 1 is the year before the current one, so the list runs newest first.
        shadowOf(years).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(year - 1), text(details, R.id.leave_button));
        // The awaited "7" is the sick leave taken in that year, which shows the new year's data
        // has arrived. Sick leave then has 14 − 7 = 7 left.
        StandIn.await(() -> leave.getAdapter() != null && "7".equals(text(row(leave, 1), R.id.leave_count)));
        assertLeave(leave, 0, "Casual Leave", "10", "0", "10");
        assertLeave(leave, 1, "Sick Leave", "14", "7", "7");
        assertLeave(leave, 2, "Earned Leave", "20", "2", "18");
    }

    @Test
    public void leaveLogSearchKeepsEmployeesWithoutDesignationOrNumber() throws Exception {
        // a server of its own where Nadia has no person number and Tanvir's post has no name
        StandInServer own = StandIn.startOwn("hr.sql", """
                ALTER TABLE hr_employee ALTER COLUMN person_no SET NULL;
                UPDATE hr_employee SET person_no = NULL WHERE person_id = 1004;
                ALTER TABLE hr_designation ALTER COLUMN desig_name SET NULL;
                UPDATE hr_designation SET desig_name = NULL WHERE desig_id = 6;
                """);
        // SQL given to startOwn runs on top of hr.sql, so only the rows it changes differ from the
        // shared data.
        try {
            signIn();
            assertTrue(ServerCheck.isServerReachable(own.getAddress(), true));
            // The leave log is opened directly rather than through the hub, with the same
            // "menu_name" extra the hub passes.
            Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), LeaveLog_Activity.class)
                    .putExtra("menu_name", "Leave Log"));
            RecyclerView list = rows(screen.findViewById(R.id.leavelog_recyclerview), 6);
            search(screen, "nadia");
            rows(list, 1);
            assertEquals("Nadia", text(row(list, 0), R.id.leave_name).trim());
            search(screen, "tanvir");
            rows(list, 1);
            // A designation that is null shows as empty text, and the row stays in the list.
            assertEquals("", text(row(list, 0), R.id.leave_designation));
            search(screen, "nurs");
            rows(list, 2);
            search(screen, "emp-100");
            // Nadia has no person number, so "emp-100" matches five of the six.
            rows(list, 5);
            search(screen, "");
            rows(list, 6);
        } finally {
            // The app is pointed back at the shared server before this one stops, even when an
            // assertion above fails.
            assertTrue(ServerCheck.isServerReachable(StandIn.start().getAddress(), true));
            own.stop();
        }
    }

    private static void assertLeave(RecyclerView list, int position, String type, String allowed, String taken, String balance) {
        // Checks one leave type's row: allowed, taken and remaining balance.
        View item = row(list, position);
        assertEquals(type, text(item, R.id.leave_type));
        assertEquals(allowed, text(item, R.id.leave_allowed));
        assertEquals(taken, text(item, R.id.leave_count));
        assertEquals(balance, text(item, R.id.leave_balance));
    }

    @Test
    public void detailsWithoutOptionalValuesShowNAOrHideThemAndAnEmployeeWithoutLastNameKeepsHisName() {
        signIn();
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetails_Activity.class)
                .putExtra("person_no", "EMP-1001");
        Activity rahim = Robolectric.buildActivity(EmployeeDetails_Activity.class, profile).setup().get();
        StandIn.await(() -> text(rahim, R.id.emp_name).length() > 0);
        // Rahim has no one to report to, so that line is hidden.
        assertEquals(View.GONE, rahim.findViewById(R.id.reports).getVisibility());
        assertEquals("101", text(rahim, R.id.pabx));

        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), EmployeeDetails_Activity.class)
                .putExtra("person_no", "EMP-9999");
        Activity nobody = Robolectric.buildActivity(EmployeeDetails_Activity.class, unknown).setup().get();
        // An unknown person number still ends the busy dialog and leaves the fields empty.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(nobody, R.id.emp_name));

        // Leave of a year without any: every type with nothing taken; a name without a last name.
        EmployeeInfo_Model nadia = new com.google.gson.Gson().fromJson(
                "{\"person_id\":1004,\"person_no\":\"EMP-1004\",\"f_name\":\"Nadia\",\"designation\":\"Accountant\",\"department\":\"Accounts\"}",
                EmployeeInfo_Model.class);
        Intent leave = new Intent(RuntimeEnvironment.getApplication(), LeaveLog_Details_Activity.class)
                .putExtra("employee_data", nadia);
        Activity details = Robolectric.buildActivity(LeaveLog_Details_Activity.class, leave).setup().get();
        // The name shows without a trailing last name, apart from surrounding spaces, which trim
        // removes.
        assertEquals("Nadia", text(details, R.id.name).trim());
        RecyclerView list = rows(details.findViewById(R.id.leaveDetails_recyclerView), 3);
        // A year without any leave lists every type with nothing taken, so sick leave keeps its
        // full 14.
        assertLeave(list, 1, "Sick Leave", "14", "0", "14");
    }
}
