package crash;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Crashlytics' CrashlyticsWorker (crashlytics is not served here): one background
 * thread that runs what is given to it in order; a submitted call's result comes as a Task.
 */
public final class Worker implements Executor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

    public Task<Object> submit(Callable<?> call) {
        TaskCompletionSource<Object> result = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                result.setResult(call.call());
            } catch (Exception e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }
}
