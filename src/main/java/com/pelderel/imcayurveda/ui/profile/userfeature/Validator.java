package com.pelderel.imcayurveda.ui.profile.userfeature;

import java.security.SecureRandom;

/**
 * Makes the transaction id that Donate sends with a UPI payment.
 */
public class Validator {

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    // UPI accepts at most 35 letters and digits in a transaction id.
    private static final int LENGTH = 35;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Returns a new id of 35 random letters and digits on every call.
     */
    public static String generateRandom() {
        StringBuilder builder = new StringBuilder(LENGTH);
        for (int i = 0; i < LENGTH; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
