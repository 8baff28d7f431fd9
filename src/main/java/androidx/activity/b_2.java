package androidx.activity;

import android.os.Handler;

/**
 * MainActivityy's background start, under the name MainActivityy calls it by: run on its own
 * thread, it hands the main-thread handler (app.ui.MessageHandler type 4, which registers the
 * connectivity receiver and starts SyncService) a message whose what is the kind given.
 */
public final class b_2 implements Runnable {
    public final Handler handler;
    public final int kind;

    public b_2(Handler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        handler.sendEmptyMessage(kind);
    }
}
