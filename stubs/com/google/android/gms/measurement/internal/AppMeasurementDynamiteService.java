package com.google.android.gms.measurement.internal;

import app.settings.MeasurementRuntime;

/**
 * Stand-in for play-services-measurement's AppMeasurementDynamiteService (not served): its runtime,
 * null until created.
 */
public final class AppMeasurementDynamiteService {
    public MeasurementRuntime a;
}
