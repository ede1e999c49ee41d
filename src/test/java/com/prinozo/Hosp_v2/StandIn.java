package com.prinozo.Hosp_v2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ServerConstan;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helper: the stand-in server, started once, waiting for the answers the app gets on the main looper, and the steps the tests share. */
public final class StandIn {
    private static StandInServer server;

    /** Starts the stand-in (once) and makes it the root server that Login asks. */
    public static StandInServer start() {
        if (server == null) {
            server = StandInServer.start(0, "stubs/seed.sql");
        }
        ServerConstan.EICT_IP_PORT = server.getAddress();
        return server;
    }

    /**
     * A stand-in of its own, for a test that needs rows the shared one keeps: seed.sql, one module's seed file,
     * then these statements. The caller stops it and points the app back at the shared one.
     */
    public static StandInServer startOwn(String moduleSeed, String sql) throws IOException {
        Path dir = Files.createTempDirectory("standin");
        Files.copy(Path.of("stubs/seed.sql"), dir.resolve("seed.sql"));
        Files.createDirectory(dir.resolve("seed"));
        Files.copy(Path.of("stubs/seed", moduleSeed), dir.resolve("seed").resolve(moduleSeed));
        Files.writeString(dir.resolve("seed").resolve("zz_test.sql"), sql);
        return StandInServer.start(0, dir.resolve("seed.sql").toString());
    }

    /** Picks an entry of a dropdown as a tap on it would. */
    public static void pick(AutoCompleteTextView field, String entry) {
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(entry)) {
                field.setListSelection(i);
                field.performCompletion();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(entry + " is not in the list");
    }

    /** Runs the main looper until the condition holds; Retrofit posts its answers there. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for the server's answer", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first view of that class under the root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether some TextView under the root shows this text (snackbars, badges, rows). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Points the app at the stand-in as picking a station does and stores the user as Login does (station Alpha Lab). */
    public static void signIn(String user, String userId, String personId, String company) {
        assertTrue(ServerCheck.isServerReachable(start().getAddress(), true));
        PreferanceManager prefs = new PreferanceManager(RuntimeEnvironment.getApplication());
        prefs.setString("userid", userId);
        prefs.setString("username", user);
        prefs.setString("person_id", personId);
        prefs.setString("company", company);
        prefs.setString("station", "Alpha Lab");
    }

    /** Signs in as ADMIN (user 1, person 1001) of company 1. */
    public static void signIn() {
        signIn("ADMIN", "1", "1001", "1");
    }

    /** Opens a module hub as HomeMenuItems_Task does for that menu. */
    public static <T extends Activity> T openHub(Class<T> hub, int menuId, String menuName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), hub).putExtra("menu_id", menuId).putExtra("menu_name", menuName);
        return Robolectric.buildActivity(hub, intent).setup().get();
    }

    /** Creates and resumes the activity that the intent names (one the app started). */
    public static Activity open(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Measures and lays the list out on a 1080 x 1920 screen. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The view of the list's row at that position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list once it has an adapter with some rows. */
    public static RecyclerView loaded(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The activity's first list, once it has some rows. */
    public static RecyclerView loadedList(Activity activity) {
        return loaded(find(activity.getWindow().getDecorView(), RecyclerView.class));
    }

    /** The list once it has an adapter with just that many rows. */
    public static RecyclerView rows(RecyclerView list, int count) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The text of the TextView with that id under the root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the activity's TextView with that id. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The day so many days from today (negative: back) as the app shows dates: "MMM dd,yyyy" in upper case. */
    public static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(c.getTime()).toUpperCase();
    }

    /** Taps the date view and picks that date in the date picker it opens. */
    public static void pickDate(View dateView, LocalDate date) {
        dateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date view and picks the day so many days from today (negative: back). */
    public static void pickDate(View dateView, int offset) {
        pickDate(dateView, LocalDate.now().plusDays(offset));
    }

    /** Presses the positive button of the latest alert dialog. */
    public static void answerYes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the toolbar's search and types the query, as the user does. */
    public static void search(Activity activity, String query) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }
}
