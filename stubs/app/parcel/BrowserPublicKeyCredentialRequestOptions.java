package app.parcel;

import android.net.Uri;

/**
 * Stand-in record for play-services-fido's BrowserPublicKeyCredentialRequestOptions: the values
 * app.parcel.SwitchingCreator kind 16 decodes.
 */
public final class BrowserPublicKeyCredentialRequestOptions {
    /**
     * Unlike the library class, no CREATOR and not Parcelable.
     */
    public final PublicKeyCredentialRequestOptions requestOptions;
    public final Uri uri;
    public final byte[] bytes;

    public BrowserPublicKeyCredentialRequestOptions(PublicKeyCredentialRequestOptions requestOptions, Uri uri, byte[] bytes) {
        this.requestOptions = requestOptions;
        this.uri = uri;
        this.bytes = bytes;
    }
}
