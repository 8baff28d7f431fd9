package app.format;

/**
 * The names of WorkManager's WorkInfo.State values for a state passed as an int (1 + ordinal).
 */
public final class WorkStates {

    private WorkStates() {
    }

    public static String name(int state) {
        switch (state) {
            case 1: return "ENQUEUED";
            case 2: return "RUNNING";
            case 3: return "SUCCEEDED";
            case 4: return "FAILED";
            case 5: return "BLOCKED";
            case 6: return "CANCELLED";
            default: return "null";
        }
    }
}
