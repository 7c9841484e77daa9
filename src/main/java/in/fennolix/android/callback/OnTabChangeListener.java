/*
 * Declares one callback that receives a Fragment together with a String tag.
 */
package in.fennolix.android.callback;

import androidx.fragment.app.Fragment;

public interface OnTabChangeListener {
    void onTabChange(Fragment fragment, String tag);
}
