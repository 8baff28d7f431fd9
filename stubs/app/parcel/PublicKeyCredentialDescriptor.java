package app.parcel;

import android.os.Parcelable;

import java.util.ArrayList;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialDescriptor: the
 * values app.fido.parcel.TypedParcelCreator type 21 decodes.
 */
public final class PublicKeyCredentialDescriptor {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);
    public final String text;
    public final byte[] bytes;
    public final ArrayList transports;

    /**
     * Nulls pass here; the library rejects a null type or id.
     */
    public PublicKeyCredentialDescriptor(String text, byte[] bytes, ArrayList transports) {
        this.text = text;
        this.bytes = bytes;
        this.transports = transports;
    }
}
