package app.core2;

/** Stand-in for WorkManager's WorkGenerationalId (a work spec id and its generation), a map key by value. */
public final class StringBytesPayload {
    public final String workSpecId;
    public final int generation;

    public StringBytesPayload(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringBytesPayload && ((StringBytesPayload) other).workSpecId.equals(workSpecId)
                && ((StringBytesPayload) other).generation == generation;
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }
}
