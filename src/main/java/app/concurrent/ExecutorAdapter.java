/*
 * Adapts three kinds of target to Executor, chosen by kind: a handler post, another executor given
 * a wrapped task, or a ServiceHost queue.
 */
package app.concurrent;

import h5.RunnableWrapper;

import java.util.concurrent.Executor;

import app.settings.ServiceHost;

import x4.HandlerHolder;

public final class ExecutorAdapter implements Executor {
    public final Object wrapped;
    public final int kind;

    public ExecutorAdapter(Object o, int i) {
        this.kind = i;
        this.wrapped = o;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        final Object obj = this.wrapped;
        // wrapped must have the type its kind expects or the cast throws; every kind other than 0
        // and 1 goes to ServiceHost.
        switch (i) {
            case 0:
                ((HandlerHolder) obj).handler.post(runnable);
                return;
            case 1:
                ((Executor) obj).execute(new RunnableWrapper(runnable));
                return;
            default:
                ((ServiceHost) obj).zzl().enqueue(runnable);
                return;
        }
    }
}
