package app.threading;

import android.os.Handler;

/**
 * MainActivityy's background start: run on its own thread, it hands the main-thread handler
 * (app.ui.MessageHandler type 4, which registers the connectivity receiver and starts SyncService)
 * a message whose what is the kind given.
 */
public final class KindMessageRunnable implements Runnable {
    public final Handler handler;
    public final int kind;

    public KindMessageRunnable(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        handler.sendEmptyMessage(kind);
    }
}
