package com.google.android.gms.common.api.internal;

/**
 * Stand-in for the play-services supplier interface that app.compat.CompatRoles implements (its
 * measurement flag role): zza() gives the flag's value.
 */
public interface FlagSupplier {
    Object zza();
}
