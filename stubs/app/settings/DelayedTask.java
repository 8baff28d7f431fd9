package app.settings;

/**
 * Stand-in for play-services-measurement's delayed task (not served): its host, and execute, the work
 * it does when it comes due.
 */
public abstract class DelayedTask {
    public final TaskHost host;

    public DelayedTask(TaskHost host) {
        this.host = host;
    }

    public abstract void execute();
}
