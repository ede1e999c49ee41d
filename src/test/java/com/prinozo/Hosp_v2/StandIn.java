package com.prinozo.Hosp_v2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinozo.Hosp_v2.utils.ServerConstan;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Test helper: the stand-in server, started once, and waiting for the answers the app gets on the main looper. */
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
}
