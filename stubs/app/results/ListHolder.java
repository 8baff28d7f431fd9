package app.results;

import java.util.ArrayList;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 9 decodes.
 */
public final class ListHolder {
    public final String stringField2;
    public final ArrayList listField1;

    public ListHolder(String stringField2, ArrayList listField1) {
        this.stringField2 = stringField2;
        this.listField1 = listField1;
    }
}
