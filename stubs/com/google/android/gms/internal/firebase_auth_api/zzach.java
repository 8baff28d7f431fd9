package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for firebase-auth's internal reCAPTCHA helper zzach (firebase-auth is not served here):
 * zzb(e) tells whether e reports an invalid reCAPTCHA token.
 */
public final class zzach {
    private zzach() {
    }

    public static boolean zzb(Exception e) {
        String message = e.getMessage();
        return message != null && message.contains("INVALID_RECAPTCHA_TOKEN");
    }
}
