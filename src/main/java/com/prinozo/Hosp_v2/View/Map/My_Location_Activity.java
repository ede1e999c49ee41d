/*
 * Reads the device's last known position and writes its latitude, longitude and source into three
 * text views. onCreate shows it at once when fine or coarse location is already granted; otherwise
 * it requests both, and onRequestPermissionsResult shows it once the user answers. showLocation
 * checks the grant again itself. So a refusal, or a device with no cached fix, ends in the "not
 * available" texts and the map-app alert instead of an exception.
 */
package com.prinozo.Hosp_v2.View.Map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;

/**
 * Shows the device's last known location as latitude / longitude. Without one, the user is asked to
 * set a location in the phone's map app.
 */
public class My_Location_Activity extends AppCompatActivity implements ToolbarHandle {

    /**
     * Request code that onRequestPermissionsResult matches to recognise this activity's own
     * location request.
     */
    private static final int RC_LOCATION = 301;
    private TextView latitudeText, longitudeText, providerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_location);
        ToolbarHelper.configureToolbarActivity(this, "My Location", this);
        latitudeText = findViewById(R.id.location_latitude);
        longitudeText = findViewById(R.id.location_longitude);
        providerText = findViewById(R.id.location_provider);

        if (hasPermission()) {
            showLocation();
        } else {
            // Both permissions are asked for together, and the user may grant only coarse.
            // hasPermission accepts that as enough.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, RC_LOCATION);
        }
    }

    private boolean hasPermission() {
        // Either grant counts. If a provider still refuses, showLocation catches its
        // SecurityException for that provider alone and tries the other.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whatever the user answered. showLocation re-checks the grant, so a denial falls
        // through to the not-available branch rather than reading providers.
        if (requestCode == RC_LOCATION) {
            showLocation();
        }
    }

    /**
     * Picks the newest last-known fix of the GPS and network providers.
     */
    private void showLocation() {
        Location best = null;
        if (hasPermission()) {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (manager != null) {
                // GPS is asked first, then network, and the later fix wins. A tie keeps GPS
                // because the comparison is strictly greater. Example: a GPS fix at time 1000 and
                // a network fix at 2000 gives the network fix.
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    try {
                        // Returns a cached fix or null and requests no new one, so the shown
                        // position can be old.
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (best == null || location.getTime() > best.getTime())) {
                            best = location;
                        }
                    } catch (SecurityException | IllegalArgumentException e) {
                        // provider not allowed or not present
                    }
                }
            }
        }
        // Four cases land here: no grant, no LocationManager, or no cached fix on either provider.
        if (best == null) {
            latitudeText.setText("Latitude: -");
            longitudeText.setText("Longitude: -");
            providerText.setText("Location not available");
            AlertDialogHelper.showGoogleAlert(this);
        } else {
            // Coordinates are printed as plain double text with no rounding, so 23.8103 shows as
            // "Latitude: 23.8103".
            latitudeText.setText("Latitude: " + best.getLatitude());
            longitudeText.setText("Longitude: " + best.getLongitude());
            providerText.setText("Source: " + best.getProvider());
        }
    }

    @Override
    public void toolbarBackArrow() {
        // Reached through the toolbar navigation listener that ToolbarHelper installs.
        finish();
    }
}
