package com.lanvemex.sendotp.library;

/**
 * Stand-in for the outside OTP sign-in SDK's callback interface (the SDK can't be had here),
 * with the four callbacks the app's screens implement.
 */
public interface VerificationListener {
    void onInitiated(String response);

    void onInitiationFailed(Exception paramException);

    void onVerified(String response);

    void onVerificationFailed(Exception paramException);
}
