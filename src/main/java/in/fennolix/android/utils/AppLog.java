/*
 * One lazily created instance serves the whole app. printLog writes at debug level, and printToast
 * shows a short toast, so it has to be called from a thread with a Looper, normally the main
 * thread.
 */
package in.fennolix.android.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Logging and short toasts for the whole app; log lines are tagged with the calling context's
 * class name.
 */
public class AppLog {

    private static AppLog instance;

    public static AppLog getInstance() {
        if (instance == null) {
            instance = new AppLog();
        }
        return instance;
    }

    public void printLog(Context context, String message) {
        Log.d(context.getClass().getSimpleName(), message);
    }

    public void printToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
