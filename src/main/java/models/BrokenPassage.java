package models;

import java.util.ArrayList;
import java.util.List;

/**
 * A broken (cloze) passage: its text and the choices of each gap.
 */
public class BrokenPassage {
    public int brokenId;
    public int level;
    public String subject;
    public String language;
    public String passage;
    public ArrayList<ChoiceGroupList> choiceGroups = new ArrayList<>();

    public BrokenPassage() {
    }

    public BrokenPassage(String passage, List<ChoiceGroupList> choiceGroups) {
        this.passage = passage;
        this.choiceGroups = new ArrayList<>(choiceGroups);
    }
}
