package models;

/**
 * One row of the leaderboard: place, student and score.
 */
public class RankEntry {
    public int position;
    public long studentId;
    public int score;
    public Student student;
}
