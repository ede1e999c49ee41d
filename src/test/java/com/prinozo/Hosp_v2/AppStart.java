/*
 * Runs the app without a device, starting from its first screen. StandIn.start() runs before the
 * splash activity is built. The main looper is then advanced so the splash can launch its
 * successor, and the intent it sent is what builds Login_Activity. print() walks the login
 * window's views, the station list is read from its adapter, and the decor view is drawn into a
 * bitmap. The NATIVE graphics mode on the class is what makes draw() paint real pixels into that
 * bitmap.
 */
package com.prinozo.Hosp_v2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.prinozo.Hosp_v2.View.Login.Login_Activity;
import com.prinozo.Hosp_v2.View.SplashScreen.SplashScreen_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): starts the stand-in server, then the app at SplashScreen_Activity under
 * Robolectric, follows it to the Login screen, prints what that screen shows and saves it as
 * target/login.png. Not part of `mvn test`; run it with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The returned server is only asked for its address here; no reference to it is kept.
        System.out.println("Stand-in server at " + StandIn.start().getAddress());
        SplashScreen_Activity splash = Robolectric.buildActivity(SplashScreen_Activity.class).setup().get();
        // Idling one simulated second runs the splash screen's posted and delayed work so it has
        // started its next activity; without this getNextStartedActivity returns null and the next
        // line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getClassName());

        // Building Login from the splash's own intent carries over whatever extras the splash put
        // on it.
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class, next).setup().get();
        View screen = login.getWindow().getDecorView();
        print(screen);
        // getAdapter() can be null when no adapter was set; the loop's null check then prints no
        // stations.
        ListAdapter stations = ((AutoCompleteTextView) login.findViewById(R.id.loginStation)).getAdapter();
        for (int i = 0; stations != null && i < stations.getCount(); i++) {
            System.out.println("Station: " + stations.getItem(i));
        }

        // setup() has laid the window out, so width and height are the window size; a zero size
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/login.png");
    }

    /**
     * Depth-first walk: a view that is INVISIBLE or GONE hides its whole subtree, every TextView
     * subclass (buttons and edit fields included) prints its text plus any hint in brackets, and
     * other leaf views print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence hint = text.getHint();
            System.out.println(view.getClass().getSimpleName() + ": " + text.getText() + (hint == null ? "" : " [" + hint + "]"));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
