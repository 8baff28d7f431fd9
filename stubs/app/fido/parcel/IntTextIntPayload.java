package app.fido.parcel;

/**
 * Stand-in record for a library parcel: the values
 * app.fido.parcel.TypedParcelCreator type 0 decodes.
 */
public final class IntTextIntPayload {
    public final int first;
    public final String text;
    public final int second;

    public IntTextIntPayload(int first, String text, int second) {
        this.first = first;
        this.text = text;
        this.second = second;
    }
}
