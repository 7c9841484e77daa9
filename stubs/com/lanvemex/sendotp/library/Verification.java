package com.lanvemex.sendotp.library;

/**
 * Stand-in for the outside OTP sign-in SDK's verification handle (the SDK can't be had here): it
 * only ties a config to the listener that would hear about it. It sends and checks no code; the
 * app does that itself.
 */
public class Verification {
    private final SendOtpVerification.Config config;
    private final VerificationListener listener;

    Verification(SendOtpVerification.Config config, VerificationListener listener) {
        this.config = config;
        this.listener = listener;
    }
}
