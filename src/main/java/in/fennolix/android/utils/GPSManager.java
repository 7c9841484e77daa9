/*
 * Checks the GPS provider once per start call. When it is off, a dialog offers a Settings button
 * that opens the system location settings screen; Cancel only closes it.
 */
package in.fennolix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to turn device location on when the GPS provider is off, offering the system
 * location settings.
 */
public class GPSManager {

    private final Activity activity;

    public GPSManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so location from networks alone still counts as off;
        // nothing checks again after the user returns from settings.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            new AlertDialog.Builder(activity)
                    .setTitle("Location is off")
                    .setMessage("Turn on device location to find your address and the distance to us.")
                    .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Settings is opened without waiting for a result, and the dialog
                            // closes as the button is pressed.
                            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }
}
