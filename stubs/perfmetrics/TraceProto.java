package perfmetrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for firebase-perf's TraceMetric proto (firebase-perf is not served here): a trace's
 * name, start, duration, counters, subtraces, custom attributes and sessions.
 */
public final class TraceProto {
    public String name;
    public long startTimeUs;
    public long durationUs;
    public final Map<String, Long> counters = new LinkedHashMap<>();
    public final List<TraceProto> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<SessionProto> sessions = new ArrayList<>();

    public static TraceProtoBuilder newBuilder() {
        return new TraceProtoBuilder();
    }

    public static Map<String, String> mutableAttributes(TraceProto trace) {
        return trace.attributes;
    }

    /**
     * Keeps null sessions, unlike protobuf-lite, whose addAll throws NullPointerException on a
     * null element.
     */
    public static void addSessions(TraceProto trace, List<SessionProto> sessions) {
        trace.sessions.addAll(sessions);
    }

    TraceProto copy() {
        TraceProto copy = new TraceProto();
        copy.name = name;
        copy.startTimeUs = startTimeUs;
        copy.durationUs = durationUs;
        copy.counters.putAll(counters);
        copy.subtraces.addAll(subtraces);
        copy.attributes.putAll(attributes);
        copy.sessions.addAll(sessions);
        return copy;
    }
}
