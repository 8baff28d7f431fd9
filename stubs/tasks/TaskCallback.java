package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for play-services-fido's callback binder that completes a task with the service's answer. */
public final class TaskCallback {
    public final TaskCompletionSource source;

    public TaskCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
