package app.session;

import java.util.HashMap;
import java.util.Map;

import payload.SessionSubscriber;

/**
 * Stand-in for Firebase Sessions' FirebaseSessionsDependencies (firebase-sessions is not served):
 * the dependency of each subscriber name; collectSubscribers gives the subscribers registered so far.
 */
public final class DependencyRegistry {
    public final Map<DependencyKey, Dependency> dependencies = new HashMap<>();

    public Object collectSubscribers(SuspendContinuation continuation) {
        Map<DependencyKey, SessionSubscriber> subscribers = new HashMap<>();
        for (Map.Entry<DependencyKey, Dependency> entry : dependencies.entrySet()) {
            SessionSubscriber subscriber = entry.getValue().subscriber;
            if (subscriber != null) {
                subscribers.put(entry.getKey(), subscriber);
            }
        }
        return subscribers;
    }
}
