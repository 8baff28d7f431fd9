package models;

import java.util.ArrayList;

/**
 * The choices of one gap of a broken passage (or of one question read from the XML papers).
 */
public class ChoiceGroupList extends ArrayList<Choice> {

    public ChoiceGroupList() {
    }

    public ChoiceGroupList(String[] texts, boolean[] correct, boolean[] checked) {
        for (int i = 0; i < texts.length; i++) {
            Choice choice = new Choice();
            choice.text = texts[i];
            choice.isCorrect = correct[i];
            choice.checked = checked[i];
            add(choice);
        }
    }
}
