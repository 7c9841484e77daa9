package br.com.dorvevio.locationlistenerhelper.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

/**
 * Stand-in for the outside location helper library's receiver (the library can't be had here):
 * LocationTracker registers it for its action and broadcasts each fix, or the missing
 * permission, which it passes on to the listener.
 */
public class CurrentLocationReceiver extends BroadcastReceiver {
    static final String EXTRA_LOCATION = "location";
    static final String EXTRA_PERMISSION_DENIED = "permission_denied";

    private final CurrentLocationListener listener;

    public CurrentLocationReceiver(CurrentLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(EXTRA_PERMISSION_DENIED, false)) {
            listener.onPermissionDiened();
        } else {
            Location location = intent.getParcelableExtra(EXTRA_LOCATION);
            listener.onCurrentLocation(location);
        }
    }
}
