/*
 * Holds a contest's level, subject, creator, group and ids, plus its questions, invitees and
 * attempts. Only questions starts as an empty list, so invitees and attempts stay null until
 * something assigns them.
 */
package app.garvatix;

import java.util.ArrayList;

import models.Question;
import models.Student;

import text.StringFormat;

public final class Contest {
    public long levelId;
    public long subjectId;
    public String creator;
    public String dateCreated;
    public long groupId;
    public long id;
    public ArrayList<Question> questions = new ArrayList<>();
    public ArrayList<Student> invitees;
    public ArrayList<Attempt> attempts;
    // the score of the quiz taken on this contest's questions
    public int score;

    public int count;
    public long creatorId;

    @Override
    public final String toString() {
        // The text covers the scalar fields and the two strings only; the question, invitee and
        // attempt lists and score are left out.
        StringBuilder builder = new StringBuilder("Contest(levelId=");
        builder.append(levelId);
        builder.append(", subjectId=");
        builder.append(subjectId);
        StringFormat.appendPairs(builder, ", creator=", creator, ", dateCreated=", dateCreated);
        return builder.append(", id=").append(id).append(", count=").append(count)
                .append(", groupId=").append(groupId).append(", creatorId=").append(creatorId).append(")").toString();
    }
}
