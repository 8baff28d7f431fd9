package app.threading;

import android.os.Handler;

/**
 * Runs off the caller's thread and hands the work back to the handler's own looper by sending it
 * an empty message.
 */
public final class MessageRunnable implements Runnable {
    public final Handler handler;

    public MessageRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.sendEmptyMessage(0);
    }
}
