package payload;

/**
 * Stand-in for Firebase Sessions' SessionSubscriber (firebase-sessions is not served); Dependency only
 * holds one.
 */
public interface SessionSubscriber {
}
