package app.settings;

import android.util.Log;

/**
 * Stand-in for play-services-measurement's log (not served): one channel per level, writing to the
 * Android log under the tag "FA".
 */
public final class MeasurementLog {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void log(String message, Object value) {
            logValue(message, value);
        }

        public void logValue(String message, Object value) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }
}
