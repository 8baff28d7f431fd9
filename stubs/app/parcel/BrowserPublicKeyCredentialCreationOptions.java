package app.parcel;

import android.net.Uri;

/**
 * Stand-in record for play-services-fido's BrowserPublicKeyCredentialCreationOptions: the values
 * app.parcel.SwitchingCreator kind 15 decodes.
 */
public final class BrowserPublicKeyCredentialCreationOptions {
    /**
     * Unlike the library class, no CREATOR and not Parcelable.
     */
    public final PublicKeyCredentialCreationOptions creationOptions;
    public final Uri uri;
    public final byte[] bytes;

    public BrowserPublicKeyCredentialCreationOptions(PublicKeyCredentialCreationOptions creationOptions, Uri uri, byte[] bytes) {
        this.creationOptions = creationOptions;
        this.uri = uri;
        this.bytes = bytes;
    }
}
