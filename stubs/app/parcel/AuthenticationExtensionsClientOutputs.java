package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticationExtensionsClientOutputs: the values
 * app.parcel.SwitchingCreator kind 6 decodes.
 */
public final class AuthenticationExtensionsClientOutputs {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(6);
    public final UvmEntries arrayPayload;
    public final BytePairPayload bytePairPayload;
    public final AuthenticationExtensionsCredPropsOutputs flagPayload;
    public final ByteFlagPayload byteFlagPayload;
    public final String text;

    public AuthenticationExtensionsClientOutputs(UvmEntries arrayPayload, BytePairPayload bytePairPayload, AuthenticationExtensionsCredPropsOutputs flagPayload, ByteFlagPayload byteFlagPayload, String text) {
        this.arrayPayload = arrayPayload;
        this.bytePairPayload = bytePairPayload;
        this.flagPayload = flagPayload;
        this.byteFlagPayload = byteFlagPayload;
        this.text = text;
    }
}
