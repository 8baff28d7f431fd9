package models;

import java.util.ArrayList;

/**
 * A question posted for others to answer (post_tbl), or one of this device's own posts
 * (my_post_tbl, local id inId). postDate is the time the server gave it, as it sends createdAt.
 */
public class Post {
    public long postId;
    public long inId;
    public long studentId;
    public Student student;
    public String postDate;
    public long questionId;
    public Question question;
    public long rights;
    public long wrongs;
    public ArrayList<Attempt> viewers;
    public ArrayList<Attempt> attempts;
    // the current pupil's attempt, null while not attempted
    public Attempt myAttempt;

    @Override
    public String toString() {
        return "Post(postId=" + postId + ", inId=" + inId + ", studentId=" + studentId + ", questionId=" + questionId + ", postDate=" + postDate + ")";
    }
}
