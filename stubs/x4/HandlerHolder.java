package x4;

import android.os.Handler;

/**
 * Stand-in for the play-services holder whose handler ExecutorAdapter posts to.
 */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
