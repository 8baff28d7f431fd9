package models;

/**
 * A viewer's attempt on a post as the server sends it, before it is stored in viewersTable.
 */
public class Viewer {
    public long id;
    public long postId;
    public long studentId;
    public boolean scored;
    public String createdAt;
}
