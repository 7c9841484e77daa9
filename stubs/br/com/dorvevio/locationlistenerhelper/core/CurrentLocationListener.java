package br.com.dorvevio.locationlistenerhelper.core;

import android.location.Location;

/**
 * Stand-in for the outside location helper library's listener (the library can't be had here):
 * told each location fix, or that location permission is missing.
 */
public interface CurrentLocationListener {
    void onCurrentLocation(Location location);

    void onPermissionDiened();
}
