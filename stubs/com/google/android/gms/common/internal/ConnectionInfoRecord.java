package com.google.android.gms.common.internal;

import android.os.Bundle;

import com.google.android.gms.common.Feature;

/**
 * Stand-in record for play-services-basement's connection info (its constructor is
 * package-private): the values bratetia.TypedParcelCreator type 25 decodes.
 */
public final class ConnectionInfoRecord {
    public final Bundle bundle;
    public final Feature[] features;
    public final int value;
    public final ConnectionTelemetryConfiguration configuration;

    public ConnectionInfoRecord(Bundle bundle, Feature[] features, int value, ConnectionTelemetryConfiguration configuration) {
        this.bundle = bundle;
        this.features = features;
        this.value = value;
        this.configuration = configuration;
    }
}
