package app.listeners;

/**
 * The listener of a sync job or of a download that someone waits for.
 * A job reports that it has finished through done(), also when it had nothing to do;
 * SyncService stops once every job it started has reported.
 * A download started for a waiting dialog (questions for a quiz or a contest) reports through
 * onConfirm() when it has finished and onCancel() when it has given up.
 */
public interface SyncCallback {

    default void done() {
    }

    default void onConfirm() {
    }

    default void onCancel() {
    }
}
