package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialUserEntity: the
 * values app.fido.parcel.TypedParcelCreator type 26 decodes.
 */
public final class PublicKeyCredentialUserEntity {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(26);
    public final String first;
    public final String second;
    public final String third;
    public final byte[] bytes;

    /**
     * Nothing is checked here; the library rejects a null id.
     */
    public PublicKeyCredentialUserEntity(String first, String second, String third, byte[] bytes) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.bytes = bytes;
    }
}
