package com.prinozo.Hosp_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Configure.ServerCheck;
import com.prinozo.Hosp_v2.Task.login.MainServerInfo;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.View.SplashScreen.SplashScreen_Activity;
import com.prinozo.Hosp_v2.utils.ServerConstan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandIn.start();
    }

    @Test
    public void rootServerListsStationsAndTheStationServerChecksUsers() throws Exception {
        MainServerInfo.fetchServerList();
        assertEquals("[Alpha Lab, Beta Lab, Gamma Clinic, Delta Clinic]", MainServerInfo.getApiStation().toString());
        assertEquals(server.getAddress(), ServerConstan.LDC_IP_PORT);
        assertEquals(server.getAddress(), ServerConstan.HDC_IP_PORT);
        assertEquals(server.getAddress(), ServerConstan.MGH_IP_PORT);
        assertEquals(server.getAddress(), ServerConstan.FAIR_IP_PORT);

        assertTrue(ServerCheck.isServerReachable(ServerConstan.LDC_IP_PORT, true));
        assertEquals(1001, API_Constaint.CONNECT_API_INTERFACE.getValidUserData("ADMIN").execute().body().get(0).getPerson_id());
        assertTrue(API_Constaint.CONNECT_API_INTERFACE.getValidUserData("NOBODY").execute().body().isEmpty());
        assertTrue(API_Constaint.CONNECT_API_INTERFACE.getValidUserPasswordData("ADMIN", "wrong").execute().body().isEmpty());
    }

    @Test
    public void serverCheckRefusesClosedPortsAndBadAddresses() throws Exception {
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        assertFalse(ServerCheck.isServerReachable("127.0.0.1:" + closed, false));
        assertFalse(ServerCheck.isServerReachable("127.0.0.1", false));
        assertFalse(ServerCheck.isServerReachable("", false));
    }

    @Test
    public void splashOpensLoginWithTheStandInsStations() {
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Login_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        ListAdapter stations = ((AutoCompleteTextView) login.findViewById(R.id.loginStation)).getAdapter();
        assertNotNull(stations);
        assertEquals(4, stations.getCount());
        assertEquals("Alpha Lab", stations.getItem(0).toString());
    }
}
