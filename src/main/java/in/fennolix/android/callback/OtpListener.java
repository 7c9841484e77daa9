/*
 * Declares one callback that hands implementers the entered OTP as a string.
 */
package in.fennolix.android.callback;

public interface OtpListener {
    void onOtpEntered(String otp);
}
