package app.core2;

import java.util.ArrayList;

/**
 * Stand-in for LocalBroadcastManager's (androidx.localbroadcastmanager) private BroadcastRecord: one
 * pending broadcast and the receivers it goes to, as app.ui.MessageHandler type 1 reads it.
 */
public final class PendingItem {
    public final ArrayList callbacks = new ArrayList();
}
