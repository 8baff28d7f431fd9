package app.parcel;

/** Stand-in for play-services-fido's ResidentKeyRequirement: the values app.fido.parcel.TypedParcelCreator type 11 reads by name. */
public enum ResidentKeyRequirement {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    /**
     * toString here gives the constant name, while the library's returns this string.
     */
    public final String wireName;

    ResidentKeyRequirement(String wireName) {
        this.wireName = wireName;
    }

    public static ResidentKeyRequirement parse(String value) throws UnsupportedResidentKeyRequirementException {
        for (ResidentKeyRequirement item : values()) {
            if (item.wireName.equals(value)) {
                return item;
            }
        }
        throw new UnsupportedResidentKeyRequirementException(value);
    }
}
