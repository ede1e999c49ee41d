/*
 * Checks login under Robolectric: the root server's station list, reachability checks, the
 * splash-to-login hand-off, station and branch selection, credential checks, stored preferences
 * and the helpdesk dialer. startServer runs StandIn.start() before each test, and once
 * fetchServerList runs, the four station addresses in ServerConstan equal that server's address.
 * signIn fills the form in the order the screen needs: station, a wait for the branch adapter,
 * then branch, user, password and Login. Results are read from started Intents, TextInputLayout
 * errors, alert dialogs and PreferanceManager keys.
 */
package com.prinozo.Hosp_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Task.login.MainServerInfo;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.View.Menu.Menu_Activity;
import com.prinozo.Hosp_v2.View.SplashScreen.SplashScreen_Activity;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ServerConstan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.ServerSocket;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Assigned by startServer before each test. The first test compares the station addresses with
     * its address.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @Test
    public void rootServerListsStationsAndTheStationServerChecksUsers() throws Exception {
        // Fetching the list fills the four station names in order and sets each station's address
        // constant.
        MainServerInfo.fetchServerList();
        assertEquals("[Alpha Lab, Beta Lab, Gamma Clinic, Delta Clinic]", MainServerInfo.getApiStation().toString());
        assertEquals(server.getAddress(), ServerConstan.LDC_IP_PORT);
        assertEquals(server.getAddress(), ServerConstan.HDC_IP_PORT);
        assertEquals(server.getAddress(), ServerConstan.MGH_IP_PORT);
        assertEquals(server.getAddress(), ServerConstan.FAIR_IP_PORT);

        assertTrue(ServerCheck.isServerReachable(ServerConstan.LDC_IP_PORT, true));
        // A known user returns rows, the first with person 1001. An unknown user or a wrong
        // password returns an empty list.
        assertEquals(1001, API_Constaint.CONNECT_API_INTERFACE.getValidUserData("ADMIN").execute().body().get(0).getPerson_id());
        assertTrue(API_Constaint.CONNECT_API_INTERFACE.getValidUserData("NOBODY").execute().body().isEmpty());
        assertTrue(API_Constaint.CONNECT_API_INTERFACE.getValidUserPasswordData("ADMIN", "wrong").execute().body().isEmpty());
    }

    @Test
    public void serverCheckRefusesClosedPortsAndBadAddresses() throws Exception {
        int closed;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening on it,
        // so the check must answer false.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertFalse(ServerCheck.isServerReachable("127.0.0.1:" + closed, false));
        // An address without a port and an empty string are refused as well.
        assertFalse(ServerCheck.isServerReachable("127.0.0.1", false));
        assertFalse(ServerCheck.isServerReachable("", false));
    }

    @Test
    public void splashOpensLoginWithTheStandInsStations() {
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // Advancing the main looper by one second lets the splash's delayed start of Login run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Login built from the splash's Intent loads 4 stations into the station field.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        ListAdapter stations = ((AutoCompleteTextView) login.findViewById(R.id.loginStation)).getAdapter();
        assertNotNull(stations);
        assertEquals(4, stations.getCount());
        assertEquals("Alpha Lab", stations.getItem(0).toString());
    }

    private static Login_Activity launch() {
        return Robolectric.buildActivity(Login_Activity.class).setup().get();
    }

    /** Picks a station and its first branch, then types the credentials and presses Login. */
    private static Login_Activity signIn(String user, String password) {
        Login_Activity login = launch();
        StandIn.pick(login.findViewById(R.id.loginStation), "Alpha Lab");
        AutoCompleteTextView branch = login.findViewById(R.id.loginBranceName);
        // The station pick loads the branch adapter; the wait keeps the branch pick from running
        // before it exists.
        StandIn.await(() -> branch.getAdapter() != null);
        StandIn.pick(branch, "Central Branch");
        ((TextView) login.findViewById(R.id.loginUserName)).setText(user);
        ((TextView) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void pickingAStationShowsItsLogoAndLoadsItsBranches() {
        Login_Activity login = launch();
        StandIn.pick(login.findViewById(R.id.loginStation), "Gamma Clinic");
        AutoCompleteTextView branch = login.findViewById(R.id.loginBranceName);
        StandIn.await(() -> branch.getAdapter() != null);
        assertEquals("Central Branch", branch.getAdapter().getItem(0).toString());
        // Picking a station swaps the logo drawable and stores the station's code and name in
        // preferences.
        assertEquals(R.drawable.mgh, shadowOf(((ImageView) login.findViewById(R.id.dynamicLOGO)).getDrawable()).getCreatedFromResId());
        assertEquals("43", new PreferanceManager(login).getString("station_code"));
        assertEquals("Gamma Clinic", new PreferanceManager(login).getString("station"));
    }

    @Test
    public void aStationWhoseServerDoesNotAnswerGivesTheAlertAndClearsTheBranches() throws Exception {
        Login_Activity login = launch();
        StandIn.pick(login.findViewById(R.id.loginStation), "Alpha Lab");
        AutoCompleteTextView branch = login.findViewById(R.id.loginBranceName);
        StandIn.await(() -> branch.getAdapter() != null);
        // Points HDC_IP_PORT at a port that was just freed before the second station is picked.
        // That station then shows its failure alert, the branch adapter is reset to null, and its
        // code is stored anyway.
        try (ServerSocket socket = new ServerSocket(0)) {
            ServerConstan.HDC_IP_PORT = "127.0.0.1:" + socket.getLocalPort();
        }
        StandIn.pick(login.findViewById(R.id.loginStation), "Beta Lab");
        assertEquals("Beta Lab server connection failed!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, branch.getAdapter());
        assertEquals("38", new PreferanceManager(login).getString("station_code"));
    }

    @Test
    public void signingInOpensTheMenuAndStoresTheUser() {
        // The user name typed in lower case is stored upper-cased, together with user id, person
        // id, company and branch name.
        Login_Activity login = signIn("admin", "admin123");
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Menu_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PreferanceManager prefs = new PreferanceManager(login);
        assertEquals("1", prefs.getString("userid"));
        assertEquals("ADMIN", prefs.getString("username"));
        assertEquals("1001", prefs.getString("person_id"));
        assertEquals("1", prefs.getString("company"));
        assertEquals("Central Branch", prefs.getString("brancename"));
    }

    @Test
    public void unknownUsersAndWrongPasswordsAreRefused() {
        Login_Activity unknown = signIn("nobody", "secret");
        // Each refusal shows its own message on screen. After the wrong password no activity has
        // been started.
        StandIn.await(() -> StandIn.shows(unknown.getWindow().getDecorView(), "No search User!"));
        Login_Activity wrong = signIn("admin", "wrong");
        StandIn.await(() -> StandIn.shows(wrong.getWindow().getDecorView(), "Incorrect Password. Please try again !"));
        assertEquals(null, shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void blankFieldsShowTheirFieldsError() {
        Login_Activity login = launch();
        StandIn.pick(login.findViewById(R.id.loginStation), "Alpha Lab");
        // Each press reports the first blank field in the order branch, user name, password. The
        // user name error clears once that field is filled.
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Please choose a branch", ((TextInputLayout) login.findViewById(R.id.branch_layout_error)).getError());

        AutoCompleteTextView branch = login.findViewById(R.id.loginBranceName);
        StandIn.await(() -> branch.getAdapter() != null);
        StandIn.pick(branch, "North Branch");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Blank Username", ((TextInputLayout) login.findViewById(R.id.login_username_layout_error)).getError());

        ((TextView) login.findViewById(R.id.loginUserName)).setText("admin");
        login.findViewById(R.id.loginButton).performClick();
        assertEquals("Blank Password", ((TextInputLayout) login.findViewById(R.id.login_password_layout_error)).getError());
        assertEquals(null, ((TextInputLayout) login.findViewById(R.id.login_username_layout_error)).getError());
    }

    @Test
    public void aSecondLaunchRestoresTheStationBranchAndUser() {
        Login_Activity first = signIn("nurse", "nurse123");
        // Waiting for the started menu means the login finished and its values were stored before
        // the second launch reads them.
        StandIn.await(() -> shadowOf(first).peekNextStartedActivity() != null);

        // A new launch restores station, branch and the upper-cased user, and loads the branches
        // again.
        Login_Activity again = launch();
        assertEquals("Alpha Lab", ((TextView) again.findViewById(R.id.loginStation)).getText().toString());
        assertEquals("Central Branch", ((TextView) again.findViewById(R.id.loginBranceName)).getText().toString());
        assertEquals("NURSE", ((TextView) again.findViewById(R.id.loginUserName)).getText().toString());
        AutoCompleteTextView branch = again.findViewById(R.id.loginBranceName);
        StandIn.await(() -> branch.getAdapter() != null);
        assertTrue(again.findViewById(R.id.loginButton).isShown());

        // a branch of another station, then Alpha Lab with no branch picked: no branch is restored
        StandIn.pick(again.findViewById(R.id.loginStation), "Gamma Clinic");
        StandIn.await(() -> branch.getAdapter() != null);
        StandIn.pick(branch, "Central Branch");
        StandIn.pick(again.findViewById(R.id.loginStation), "Alpha Lab");
        // launch() builds a further activity, which reads the stored state these picks left
        // behind.
        assertEquals("", ((TextView) launch().findViewById(R.id.loginBranceName)).getText().toString());
    }

    @Test
    public void helpdeskButtonOpensTheDialer() {
        Login_Activity login = launch();
        login.findViewById(R.id.callBtn).performClick();
        // The dial Intent is read from the application's shadow, not the activity's.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:01700000000"), dial.getData());
    }
}
