package bratetia;

/**
 * Stand-in record for a library parcel: the values bratetia.TypedParcelCreator type
 * 0 decodes.
 */
public final class FlaggedBlobRequest {
    public final boolean flag;
    public final byte[] bytes;
    public final String text;

    public FlaggedBlobRequest(boolean flag, byte[] bytes, String text) {
        this.flag = flag;
        this.bytes = bytes;
        this.text = text;
    }
}
