package app.task;

/**
 * The owner a TimeoutWatcher tells when its time is up without the owner having signalled done.
 */
public interface TimeoutOwner {
    void onTimeout();
}
