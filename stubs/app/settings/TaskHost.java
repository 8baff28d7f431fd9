package app.settings;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for play-services-measurement's host of delayed tasks (not served): the handler they run on.
 */
public final class TaskHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
