/*
 * Declares one callback that gives implementers a boolean through isListEmpty.
 */
package in.fennolix.android.callback;

public interface OnDataReceive {
    void isListEmpty(boolean isListEmpty);
}
