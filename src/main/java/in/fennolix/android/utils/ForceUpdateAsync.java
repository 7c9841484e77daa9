/*
 * Shows an update prompt built from a version code the caller supplies. doInBackground reads the
 * installed version code off the main thread, then onPostExecute builds and shows the dialog on
 * the main thread. The one activity serves the package lookup, the dialog and the store intent, so
 * it must still be on screen when the task ends.
 */
package in.fennolix.android.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Update prompt. Mode 1 is forced: the dialog cannot be dismissed and only offers the store page.
 * Mode 0 is recommended: "Later" closes it, "Update" opens the store page. The installed version
 * code is read in the background and shown next to the available one.
 */
public class ForceUpdateAsync extends AsyncTask<Void, Void, Integer> {

    private final int latestVersion;
    /**
     * Only 1 and 0 are special: any other value gets the recommended text and a cancelable dialog,
     * but no Later button.
     */
    private final int mode;
    private final Activity activity;

    public ForceUpdateAsync(int latestVersion, int mode, Activity activity) {
        this.latestVersion = latestVersion;
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package that cannot be found reports version 0, which the message then shows as
            // is.
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer installedVersion) {
        String message = mode == 1
                ? "This version (" + installedVersion + ") is no longer supported. Please update to version "
                + latestVersion + " to continue."
                : "Version " + latestVersion + " is available (you have " + installedVersion
                + "). Update now for the latest features and fixes.";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage(message)
                .setCancelable(mode != 1)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the store listing through a market: link for this app's own
                        // package id.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                });
        if (mode == 0) {
            builder.setNegativeButton("Later", null);
        }
        AlertDialog dialog = builder.show();
        // The builder's button would close the dialog after its click; replacing the button's own
        // listener after show keeps the forced prompt open, so the store can be opened again and
        // again.
        if (mode == 1) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                }
            });
        }
    }
}
