package bratetia;

/**
 * Stand-in record for a library parcel: the values bratetia.TypedParcelCreator type
 * 1 decodes.
 */
public final class FlagOnlyRequest {
    public final boolean flag;

    public FlagOnlyRequest(boolean flag) {
        this.flag = flag;
    }
}
