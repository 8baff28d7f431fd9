package app.common;

/**
 * Stand-in record for a library parcel: the values
 * app.fido.parcel.TypedParcelCreator type 8 decodes.
 */
public final class TwoIntTextFlagPayload {
    public final int first;
    public final int second;
    public final String text;
    public final boolean flag;

    public TwoIntTextFlagPayload(int first, int second, String text, boolean flag) {
        this.first = first;
        this.second = second;
        this.text = text;
        this.flag = flag;
    }
}
