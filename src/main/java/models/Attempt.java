package models;

/**
 * An attempt on a posted question (my_pupils_attempt_table), or a viewer's attempt on one of
 * this device's posts (viewersTable).
 */
public class Attempt {
    public long attemptId;
    public long postId;
    public long studentId;
    public long selectedId;
    public boolean scored;
    public String date;
    public String studentName;
}
