package com.lanvemex.sendotp.library;

import android.content.Context;

/**
 * Stand-in for the entry point of the outside OTP sign-in SDK (not to be had here). The app only
 * builds a config for the phone number and creates a verification with it; the OTP itself is
 * generated, sent (through the SMS gateway) and checked by the app's own screens, so this
 * stand-in contacts nothing and verifies nothing.
 */
public class SendOtpVerification {

    private SendOtpVerification() {
    }

    public static ConfigBuilder config(String phoneNumber) {
        return new ConfigBuilder(phoneNumber);
    }

    /**
     * Creates a verification for the config; the listener belongs to it, nothing is called yet.
     */
    public static Verification createSmsVerification(Config config, VerificationListener listener) {
        return new Verification(config, listener);
    }

    /**
     * What a verification is for: the number, the context and whether an incoming SMS may
     * complete it.
     */
    public static class Config {
        private final String phoneNumber;
        private final Context context;
        private final boolean autoVerification;

        Config(String phoneNumber, Context context, boolean autoVerification) {
            this.phoneNumber = phoneNumber;
            this.context = context;
            this.autoVerification = autoVerification;
        }
    }

    public static class ConfigBuilder {
        private final String phoneNumber;
        private Context context;
        private boolean autoVerification;

        ConfigBuilder(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public ConfigBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public ConfigBuilder autoVerification(boolean autoVerification) {
            this.autoVerification = autoVerification;
            return this;
        }

        public Config build() {
            return new Config(phoneNumber, context, autoVerification);
        }
    }
}
