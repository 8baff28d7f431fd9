package app.callbacks;

/**
 * Stand-in for the no-op onUndeliveredElement lambda handed to datastore-core's SimpleActor
 * (IGNORE): a message left undelivered when the actor ends is dropped.
 */
public final class Callbacks {
    public static final Callbacks IGNORE = new Callbacks();

    private Callbacks() {
    }

    public void invoke(Object message, Throwable cause) {
    }
}
