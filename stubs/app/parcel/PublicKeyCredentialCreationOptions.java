package app.parcel;

import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.ArrayList;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialCreationOptions: the values
 * app.fido.parcel.TypedParcelCreator type 19 decodes.
 */
public final class PublicKeyCredentialCreationOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final PublicKeyCredentialRpEntity rpEntity;
    public final PublicKeyCredentialUserEntity userEntity;
    public final byte[] bytes;
    public final ArrayList parameters;
    public final Double number;
    public final ArrayList transports;
    public final AuthenticatorSelectionCriteria criteria;
    public final Integer integer;
    public final TokenBinding record;
    public final String text1;
    public final AuthenticationExtensions extensions;
    public final String text2;
    public final ResultReceiver receiver;

    /**
     * Nulls pass unchecked here, whereas the library constructor rejects a null relying party,
     * user, challenge or parameter list.
     */
    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity rpEntity, PublicKeyCredentialUserEntity userEntity, byte[] bytes, ArrayList parameters, Double number, ArrayList transports, AuthenticatorSelectionCriteria criteria, Integer integer, TokenBinding record, String text1, AuthenticationExtensions extensions, String text2, ResultReceiver receiver) {
        this.rpEntity = rpEntity;
        this.userEntity = userEntity;
        this.bytes = bytes;
        this.parameters = parameters;
        this.number = number;
        this.transports = transports;
        this.criteria = criteria;
        this.integer = integer;
        this.record = record;
        this.text1 = text1;
        this.extensions = extensions;
        this.text2 = text2;
        this.receiver = receiver;
    }
}
