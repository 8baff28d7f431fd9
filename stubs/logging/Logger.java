package logging;

import android.util.Log;

/**
 * Stand-in for play-services-basement's Logger as firebase-auth uses it, under the merged copy's
 * name: verbose messages under its tag.
 */
public final class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }
}
