package perfmetrics;

/**
 * Stand-in for firebase-perf's TraceMetric.Builder (firebase-perf is not served here): fills the
 * message it holds, copying it first when it was already built.
 */
public final class TraceProtoBuilder {
    public TraceProto instance = new TraceProto();
    private boolean built;

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    /**
     * A null name is kept, unlike protobuf-lite, whose setter throws NullPointerException.
     */
    public TraceProtoBuilder setName(String name) {
        copyOnWrite();
        instance.name = name;
        return this;
    }

    public TraceProtoBuilder setStartTime(long startTimeUs) {
        copyOnWrite();
        instance.startTimeUs = startTimeUs;
        return this;
    }

    public TraceProtoBuilder setDuration(long durationUs) {
        copyOnWrite();
        instance.durationUs = durationUs;
        return this;
    }

    public TraceProtoBuilder putCounter(String name, long count) {
        copyOnWrite();
        instance.counters.put(name, count);
        return this;
    }

    /**
     * A null subtrace is kept, unlike protobuf-lite, which throws NullPointerException.
     */
    public TraceProtoBuilder addSubtrace(TraceProto subtrace) {
        copyOnWrite();
        instance.subtraces.add(subtrace);
        return this;
    }

    public TraceProto build() {
        built = true;
        return instance;
    }
}
