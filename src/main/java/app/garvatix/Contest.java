package app.garvatix;

import java.util.ArrayList;

import text.StringFormat;

public final class Contest {
    public Long classLevelId=0L;
    public long subjectId;
    public String creatorName;
    public String timeCreated;
    public long groupId;
    public long contestId;
    public ArrayList quizList= new ArrayList();
    public ArrayList studentList;
    public ArrayList attemptList;


    public int countOfParticipants;
    public long creatorId;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Contest(classLevelId=");
        builder.append(classLevelId);
        builder.append(", subjectId=");
        builder.append(subjectId);
        StringFormat.appendPairs(builder, ", creatorName=", creatorName, ", timeCreated=", timeCreated);
        return builder.append(", id=").append(contestId).append(", countOfParticipants=").append(countOfParticipants)
                .append(", groupId=").append(groupId).append(", creatorId=").append(creatorId).append(")").toString();
    }
}
