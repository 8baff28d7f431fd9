/*
 * A comprehension passage; the second constructor copies the given question list, so later changes
 * to the caller's list don't reach it.
 */
package models;

import java.util.ArrayList;
import java.util.List;

/**
 * A comprehension passage with its questions.
 */
public class Passage {
    public long passageId;
    public String comprehension;
    public String subject;
    public int level;
    public ArrayList questions = new ArrayList();

    public Passage() {
    }

    public Passage(String comprehension, List questions) {
        this.comprehension = comprehension;
        this.questions = new ArrayList(questions);
    }
}
