package com.google.android.gms.internal.firebase_auth_api;

/**
 * Stand-in for firebase-auth's internal string helper zzah (firebase-auth is not served here):
 * zzc(s) tells whether s is null or empty.
 */
public final class zzah {
    private zzah() {
    }

    public static boolean zzc(String s) {
        return s == null || s.isEmpty();
    }
}
