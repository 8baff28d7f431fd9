package models;

/**
 * One choice of a question; checked when the student has picked it.
 */
public class Choice extends QuestionBase {
    public long questionId;
    public boolean isCorrect;
    public boolean checked;
}
