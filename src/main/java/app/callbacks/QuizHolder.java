/*
 * Holds a reference to a quiz activity in a single final field.
 */
package app.callbacks;

import ke.co.myfuture.activities.ActivityQuiz;

public final class QuizHolder {

    public final ActivityQuiz activity;

    public QuizHolder(final ActivityQuiz activity) {
        this.activity = activity;
    }
}
