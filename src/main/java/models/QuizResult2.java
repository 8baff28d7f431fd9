package models;

/**
 * A saved quiz (a row of quiz_database): inId is the local id of the student who took it.
 */
public class QuizResult2 {
    public int quizInId;
    public long inId;
    public long subjectId;
    public int category;
    public int score;
    public int overall;
    public int percent;
    public String startTime;
    public String endTime;
    public boolean deleted;
}
