package com.google.android.gms.internal.measurement;

/**
 * Stand-in for a measurement phenotype flag holder (play-services-measurement is not served here):
 * each method gives its flag's default value.
 */
public final class zzpu {
    public static boolean zzb() {
        return false;
    }

    public static boolean zze() {
        return false;
    }

    public static boolean zzf() {
        return false;
    }
}
