package com.lanvemex.sendotp.library;

/**
 * Wrapper class for fetching library resources
 */
public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f0f0038;

        private string() {}
    }
}
