package models;

import java.util.LinkedHashMap;

/**
 * The sound games of the home tab: DictationQuiz mode to the name on its tile.
 */
public class GamesMap extends LinkedHashMap<Integer, String> {

    public GamesMap() {
        put(1, "Capital Cities");
        put(2, "Maths");
        put(3, "Spelling");
    }
}
