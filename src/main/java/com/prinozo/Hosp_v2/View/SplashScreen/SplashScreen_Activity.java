package com.prinozo.Hosp_v2.View.SplashScreen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.View.Login.Login_Activity;

public class SplashScreen_Activity extends AppCompatActivity {
    private TextView jheaderText;
    private TextView jSplashAppVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        jSplashAppVersion = findViewById(R.id.splashAppVersion);
        // Duration of wait
        int SPLASH_DISPLAY_LENGTH = 1000;
        /* New Handler to start the Login-Activity
         * and close this Splash-Screen after one second.*/
        new Handler().postDelayed(() -> {
            /* Create an Intent that will start the Login-Activity. */
            Intent i = new Intent(SplashScreen_Activity.this, Login_Activity.class);
            startActivity(i);
            finish();
        }, SPLASH_DISPLAY_LENGTH);
    }
}
