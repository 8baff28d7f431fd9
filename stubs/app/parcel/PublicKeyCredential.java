package app.parcel;

import android.os.Parcelable;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredential: the values
 * app.fido.parcel.TypedParcelCreator type 20 decodes.
 */
public final class PublicKeyCredential {
    /**
     * Unlike the library class, this constructor does not check that exactly one of the three
     * responses is set.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(20);
    public final String id;
    public final String credentialType;
    public final byte[] rawId;
    public final AuthenticatorAttestationResponse credentialResponse;
    public final AuthenticatorAssertionResponse assertionResponse;
    public final AuthenticatorErrorResponse errorResponse;
    public final AuthenticationExtensionsClientOutputs responseData;
    public final String attachment;

    public PublicKeyCredential(String id, String credentialType, byte[] rawId, AuthenticatorAttestationResponse credentialResponse, AuthenticatorAssertionResponse assertionResponse, AuthenticatorErrorResponse errorResponse, AuthenticationExtensionsClientOutputs responseData, String attachment) {
        this.id = id;
        this.credentialType = credentialType;
        this.rawId = rawId;
        this.credentialResponse = credentialResponse;
        this.assertionResponse = assertionResponse;
        this.errorResponse = errorResponse;
        this.responseData = responseData;
        this.attachment = attachment;
    }
}
