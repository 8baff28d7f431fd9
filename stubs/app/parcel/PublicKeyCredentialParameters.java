package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialParameters: the
 * values app.fido.parcel.TypedParcelCreator type 22 decodes.
 */
public final class PublicKeyCredentialParameters {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(22);
    public final String text;
    public final Integer integer;

    /**
     * Stores both unchecked; the library validates type and algorithm.
     */
    public PublicKeyCredentialParameters(String text, Integer integer) {
        this.text = text;
        this.integer = integer;
    }
}
