package work;

import app.core2.StringBytesPayload;

/** Stand-in for WorkManager's StartStopToken: the token of one run of a work spec generation. */
public final class RunToken {
    public final StringBytesPayload id;

    public RunToken(StringBytesPayload id) {
        this.id = id;
    }
}
