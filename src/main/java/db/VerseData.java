/*
 * Holds a verse's text and source, plus an initially empty entries list.
 */
package db;

import java.util.ArrayList;

public final class VerseData {
    public ArrayList entries;
    public String text;
    public String source;

    public VerseData() {
        entries = new ArrayList();
    }
}
