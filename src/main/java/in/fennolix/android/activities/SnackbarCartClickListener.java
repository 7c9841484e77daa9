/*
 * Click handler that pushes a new cart list page on the given activity, then dismisses the
 * activity's showing snackbar and resets the frame layout margins.
 */
package in.fennolix.android.activities;

import android.view.View;

import in.fennolix.android.fragments.MyCartList;

class SnackbarCartClickListener implements View.OnClickListener {
    final MainActivity activity;

    SnackbarCartClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.loadFragment(new MyCartList(), true);
        MainActivity.dismissSnackbar(this.activity.mContext);
    }
}
