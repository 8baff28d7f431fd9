package bratetia;

import android.app.PendingIntent;

/**
 * Stand-in record for a library parcel: the values bratetia.TypedParcelCreator type
 * 3 decodes.
 */
public final class PendingIntentRequest {
    public final PendingIntent pendingIntent;

    public PendingIntentRequest(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
