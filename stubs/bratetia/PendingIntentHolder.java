package bratetia;

import android.app.PendingIntent;

/**
 * Stand-in record for a library parcel: the values bratetia.TypedParcelCreator type
 * 5 decodes.
 */
public final class PendingIntentHolder {
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
