package app.settings;

/**
 * Stand-in for play-services-measurement's delayed task (not served): execute runs after the delay
 * given to schedule, on the host's handler; cancel drops it.
 */
public abstract class DelayedTask {
    public final TaskHost host;
    private final Runnable runner = this::execute;

    public DelayedTask(TaskHost host) {
        this.host = host;
    }

    public abstract void execute();

    public final void schedule(long delayMillis) {
        host.handler.postDelayed(runner, delayMillis);
    }

    public final void cancel() {
        host.handler.removeCallbacks(runner);
    }
}
