package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialRpEntity: the
 * values app.fido.parcel.TypedParcelCreator type 24 decodes.
 */
public final class PublicKeyCredentialRpEntity {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(24);
    public final String first;
    public final String second;
    public final String third;

    /**
     * Nothing is checked here; the library rejects null id or name.
     */
    public PublicKeyCredentialRpEntity(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
