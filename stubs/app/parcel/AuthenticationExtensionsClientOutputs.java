package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticationExtensionsClientOutputs: the values
 * app.parcel.SwitchingCreator kind 6 decodes.
 */
public final class AuthenticationExtensionsClientOutputs {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(6);
    public final UvmEntries uvmEntries;
    public final BytePairPayload bytePairPayload;
    public final AuthenticationExtensionsCredPropsOutputs credProps;
    public final ByteFlagPayload byteFlagPayload;
    public final String text;

    public AuthenticationExtensionsClientOutputs(UvmEntries uvmEntries, BytePairPayload bytePairPayload, AuthenticationExtensionsCredPropsOutputs credProps, ByteFlagPayload byteFlagPayload, String text) {
        this.uvmEntries = uvmEntries;
        this.bytePairPayload = bytePairPayload;
        this.credProps = credProps;
        this.byteFlagPayload = byteFlagPayload;
        this.text = text;
    }
}
