package timing;

/**
 * Stand-in for firebase-perf's Timer (firebase-perf is not served here): the wall-clock time and
 * the elapsed-realtime of one moment, in microseconds.
 */
public final class TimePoint {
    public final long wallMicros;
    public final long elapsedMicros;

    public TimePoint() {
        wallMicros = System.currentTimeMillis() * 1000L;
        elapsedMicros = System.nanoTime() / 1000L;
    }
}
