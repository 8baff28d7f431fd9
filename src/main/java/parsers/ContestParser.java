package parsers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.garvatix.Contest;
import models.Question;
import models.Student;

/**
 * Reads a contest object of the contest API (the entity of contest/add and contest/get/by/id, the
 * items of contest/getall/after/id). It carries the fields of the contest/add body (creator_id,
 * creator_name, classlevel_id, subject_id, invitees_count, invitees and questions as ids) plus
 * the server's id, group_id and created_at.
 */
public final class ContestParser {

    public static Contest parse(JSONObject object) throws JSONException {
        Contest contest = new Contest();
        contest.id = object.getLong("id");
        contest.creatorId = object.getLong("creator_id");
        contest.creator = object.getString("creator_name");
        contest.levelId = object.getLong("classlevel_id");
        contest.subjectId = object.getLong("subject_id");
        contest.count = object.getInt("invitees_count");
        contest.groupId = object.getLong("group_id");
        contest.dateCreated = object.getString("created_at");

        contest.invitees = new ArrayList<>();
        JSONArray invitees = object.getJSONArray("invitees");
        for (int i = 0; i < invitees.length(); i++) {
            Student invitee = new Student();
            invitee.id = invitees.getLong(i);
            contest.invitees.add(invitee);
        }

        JSONArray questions = object.getJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            Question question = new Question();
            question.id = questions.getLong(i);
            contest.questions.add(question);
        }
        return contest;
    }
}
