/*
 * Checks the platform version and whether a given service class is among the services the system
 * reports as running.
 */
package br.com.dorvevio.locationlistenerhelper.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public class AppUtils {

    public static boolean hasM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isServiceRunning(Context context, Class clazz) {

        if (context != null) Log.d("", "contextIsNotNull: ");

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(manager == null) {
            return false;
        }

        // Integer.MAX_VALUE asks for every running service, and a match is an exact comparison of
        // fully qualified class names.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (clazz.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }
}
