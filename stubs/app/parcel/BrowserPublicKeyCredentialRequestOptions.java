package app.parcel;

import android.net.Uri;

/**
 * Stand-in record for play-services-fido's BrowserPublicKeyCredentialRequestOptions: the values
 * app.parcel.SwitchingCreator kind 16 decodes.
 */
public final class BrowserPublicKeyCredentialRequestOptions {
    public final PublicKeyCredentialRequestOptions clientExtensionsWrapper;
    public final Uri uri;
    public final byte[] bytes;

    public BrowserPublicKeyCredentialRequestOptions(PublicKeyCredentialRequestOptions clientExtensionsWrapper, Uri uri, byte[] bytes) {
        this.clientExtensionsWrapper = clientExtensionsWrapper;
        this.uri = uri;
        this.bytes = bytes;
    }
}
