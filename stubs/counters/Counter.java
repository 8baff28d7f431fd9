package counters;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for firebase-perf's Counter (firebase-perf is not served here): a named count.
 */
public final class Counter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public Counter(String name) {
        this.name = name;
    }
}
