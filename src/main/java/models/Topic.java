/*
 * A topic tied to a level and a subject; the constructor copies every argument, putting id and
 * name into QuestionBase and keeping parent, numbering, deleted and updatedAt as given.
 */
package models;

public class Topic extends QuestionBase {
    public long parent;
    public long levelId;
    public long subjectId;
    public int numbering;
    public boolean deleted;
    public String updatedAt;

    public Topic(long id, long parent, String name, long levelId, long subjectId, int numbering, boolean deleted, String updatedAt) {
        this.id = id;
        this.parent = parent;
        this.name = name;
        this.levelId = levelId;
        this.subjectId = subjectId;
        this.numbering = numbering;
        this.deleted = deleted;
        this.updatedAt = updatedAt;
    }
}
