package bratetia;

/**
 * Stand-in record for a library parcel under a renamed name: the values bratetia.TypedParcelCreator type
 * 1 decodes.
 */
public final class FlagOnlyRequest {
    public final boolean flag;

    public FlagOnlyRequest(boolean flag) {
        this.flag = flag;
    }
}
