/*
 * Builds random strings of a requested length from 62 digits and letters, each character picked
 * independently with SecureRandom.
 */
package com.lanvemex.sendotp.library.internal;

import java.security.SecureRandom;

public class RandomStringUtils {
    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    static SecureRandom rnd = new SecureRandom();

    public static String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        // A len of zero yields an empty string.
        for (int i = 0; i < len; i++) {
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        }
        return sb.toString();
    }

}
