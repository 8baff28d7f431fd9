package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticationExtensionsCredPropsOutputs: the values
 * app.parcel.SwitchingCreator kind 8 decodes.
 */
public final class AuthenticationExtensionsCredPropsOutputs {
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(8);
    public final boolean value;

    public AuthenticationExtensionsCredPropsOutputs(boolean value) {
        this.value = value;
    }
}
