package com.google.android.gms.common.internal;

import java.util.ArrayList;

/**
 * Stand-in record for play-services-base's TelemetryData: the values bratetia.TypedParcelCreator type 20
 * decodes.
 */
public final class TelemetryData {
    public final int value;
    public final ArrayList list;

    public TelemetryData(int value, ArrayList list) {
        this.value = value;
        this.list = list;
    }
}
