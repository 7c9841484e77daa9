/*
 * Declares one no-argument callback, onRefresh, that implementers supply.
 */
package in.fennolix.android.callback;

public interface CommonRefreshListener {
    void onRefresh();
}
