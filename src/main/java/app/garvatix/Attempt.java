/*
 * Holds one quiz attempt: the quiz, student and contest ids, whether it was made online, when it
 * was made, and its score.
 */
package app.garvatix;

public final class Attempt {
    public long quizId,studentId,contestId;
    public boolean isOnline;
    public String attemptTime;
    public int score;

    @Override
    public final String toString() {
        return "Attempt(attemptedTime=null, isOnline=" + isOnline + ", quizId=" + quizId + ", studentId=" + studentId
                + ", contestId=" + contestId + ", score=" + score + ", attemptTime=" + attemptTime + ")";
    }
}
