package app.parcel;

/**
 * Stand-in for play-services-fido's UserVerificationRequirement: the values
 * app.fido.parcel.TypedParcelCreator type 29 (default) reads by name.
 */
public enum UserVerificationRequirement {
    REQUIRED("required"),
    PREFERRED("preferred"),
    DISCOURAGED("discouraged");

    public final String wireName;

    UserVerificationRequirement(String wireName) {
        this.wireName = wireName;
    }
}
