package models;

import java.util.ArrayList;

/**
 * A question of the bank (question_table of GarvaTix) or of a language paper, with its choices.
 */
public class Question extends QuestionBase {
    public String explanation;
    // the question group (column cGroup); the discussion of a posted question is the chat group of this id
    public long levelId;
    public long topicId;
    public Topic topic;
    public String updatedAt;
    public int updateId;
    public int imageLevel;
    public boolean deleted;
    public String bookId;
    // ids of the choices in the order they were shown, ", " between them
    public String selectedOrder;
    // id of the choice the student picked, and whether it was right
    public long correctKey;
    public boolean gotCorrect;
    public ArrayList<Choice> choices = new ArrayList<>();

    public ArrayList<Choice> getChoices() {
        return choices;
    }

    public void addChoice(Choice choice) {
        choices.add(choice);
    }

    @Override
    public String toString() {
        return "Question(id=" + id + ", text=" + text + ", choices=" + choices.size() + ")";
    }
}
