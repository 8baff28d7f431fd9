package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement phenotype flag holder (play-services-measurement is not served here):
 * each method gives its flag's default value.
 */
public final class zzny {
    public static boolean zzc() {
        return false;
    }
}
