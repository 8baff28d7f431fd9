package work;

import androidx.work.impl.model.WorkGenerationalId;

/** Stand-in for WorkManager's StartStopToken: the token of one run of a work spec generation. */
public final class RunToken {
    public final WorkGenerationalId id;

    public RunToken(WorkGenerationalId id) {
        this.id = id;
    }
}
