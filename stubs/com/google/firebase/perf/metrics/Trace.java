package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import counters.Counter;
import sessions.SessionInfo;
import timing.TimePoint;

/**
 * Stand-in for firebase-perf's Trace under the field names the copy uses (firebase-perf is not served
 * here): name d, counters e, sessions u, subtraces v, start y and end z, and its custom attributes.
 */
public final class Trace {
    public final String d;
    public final Map<String, Counter> e = new HashMap<>();
    public final List<SessionInfo> u = new ArrayList<>();
    public final ArrayList<Trace> v = new ArrayList<>();
    public TimePoint y;
    public TimePoint z;
    public final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
        d = name;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
