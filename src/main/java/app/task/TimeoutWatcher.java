/*
 * Waits on a latch in its own thread. If the latch is not counted down within timeoutMillis, or
 * the wait is interrupted, it calls the owner's onTimeout. The constructor starts the thread, so
 * the owner must call doneSignal.countDown() in time to avoid the callback.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatcher extends Thread {
    /**
     * Held weakly, so a pending watcher does not keep the owner alive. A collected owner gets no
     * callback.
     */
    public final WeakReference<TimeoutOwner> ownerRef;
    public boolean timedOut;
    public final long timeoutMillis;

    public final CountDownLatch doneSignal = new CountDownLatch(1);

    public TimeoutWatcher(TimeoutOwner owner, long timeoutMs) {
        this.ownerRef = new WeakReference<>(owner);
        this.timeoutMillis = timeoutMs;
        this.timedOut = false;
        this.start();
    }

    @Override
    public final void run() {
        WeakReference<TimeoutOwner> localRef = this.ownerRef;
        try {
            boolean done = this.doneSignal.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            if (!done) {
                TimeoutOwner owner = localRef.get();
                if (owner != null) {
                    owner.onTimeout();
                    // Set only after the callback has run, and only when the owner still exists.
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            TimeoutOwner owner = localRef.get();
            if (owner != null) {
                owner.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
