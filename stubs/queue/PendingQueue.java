package queue;

import java.util.ArrayList;

/**
 * Stand-in for LocalBroadcastManager's (androidx.localbroadcastmanager) private list of pending
 * broadcasts and its lock, as app.ui.MessageHandler type 1 reads them.
 */
public final class PendingQueue {
    public final Object lock = new Object();
    public final ArrayList items = new ArrayList();
}
