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
    public final PublicKeyCredentialRpEntity threeText;
    public final PublicKeyCredentialUserEntity keyPayload;
    public final byte[] bytes;
    public final ArrayList textIntegers;
    public final Double number;
    public final ArrayList transports;
    public final AuthenticatorSelectionCriteria criteria;
    public final Integer integer;
    public final TokenBinding record;
    public final String text1;
    public final AuthenticationExtensions attempts;
    public final String text2;
    public final ResultReceiver receiver;

    public PublicKeyCredentialCreationOptions(PublicKeyCredentialRpEntity threeText, PublicKeyCredentialUserEntity keyPayload, byte[] bytes, ArrayList textIntegers, Double number, ArrayList transports, AuthenticatorSelectionCriteria criteria, Integer integer, TokenBinding record, String text1, AuthenticationExtensions attempts, String text2, ResultReceiver receiver) {
        this.threeText = threeText;
        this.keyPayload = keyPayload;
        this.bytes = bytes;
        this.textIntegers = textIntegers;
        this.number = number;
        this.transports = transports;
        this.criteria = criteria;
        this.integer = integer;
        this.record = record;
        this.text1 = text1;
        this.attempts = attempts;
        this.text2 = text2;
        this.receiver = receiver;
    }
}
