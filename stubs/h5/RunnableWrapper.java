package h5;

/**
 * Stand-in for play-services' Runnable wrapper that ExecutorAdapter hands to an executor:
 * runs the wrapped task.
 */
public final class RunnableWrapper implements Runnable {
    public final Runnable runnable;

    public RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
