package br.com.dorvevio.locationlistenerhelper.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;

/**
 * Stand-in for the outside location helper library's tracker (the library can't be had here): a
 * small working replacement over LocationManager. start() registers the receiver for the
 * tracker's action and asks the chosen providers (GPS and/or network) for updates every
 * interval; each fix is broadcast with that action. Without a location permission the receiver
 * is told so instead. stopLocationService() ends the updates and unregisters the receiver.
 */
public class LocationTracker {
    private final String action;
    private long interval;
    private boolean gps;
    private boolean netWork;
    private CurrentLocationReceiver receiver;
    private LocationManager locationManager;
    private boolean receiverRegistered;
    private Context context;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            broadcast(new Intent(action).putExtra(CurrentLocationReceiver.EXTRA_LOCATION, location));
        }
    };

    public LocationTracker(String action) {
        this.action = action;
    }

    public LocationTracker setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationTracker setGps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public LocationTracker setNetWork(boolean netWork) {
        this.netWork = netWork;
        return this;
    }

    public LocationTracker currentLocation(CurrentLocationReceiver receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * The activity is where the library would ask for the permission; the app asks for it
     * before calling start, so here a missing permission is only reported.
     */
    public void start(Context context, Activity activity) {
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
        receiverRegistered = true;
        if (AppUtils.hasM()
                && this.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && this.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            broadcast(new Intent(action).putExtra(CurrentLocationReceiver.EXTRA_PERMISSION_DENIED, true));
            return;
        }
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        if (gps && locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, locationListener, Looper.getMainLooper());
        }
        if (netWork && locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0, locationListener, Looper.getMainLooper());
        }
    }

    public void stopLocationService(Context context) {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (receiverRegistered) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
