/*
 * Declares one no-argument callback, onInternetrefresh, that implementers supply.
 */
package in.fennolix.android.callback;

public interface InternetRefreshCallback {
    void onInternetrefresh();
}
