package app.results;

import android.content.Intent;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 8 decodes.
 */
public final class IntentResult {
    public final int intField1;
    public final int intField2;
    public final Intent intent;

    public IntentResult(int intField1, int intField2, Intent intent) {
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.intent = intent;
    }
}
