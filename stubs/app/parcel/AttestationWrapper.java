package app.parcel;

import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.ArrayList;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialCreationOptions: the values
 * app.fido.parcel.TypedParcelCreator type 19 decodes.
 */
public final class AttestationWrapper {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);
    public final ThreeTextPayload threeText;
    public final KeyPayload keyPayload;
    public final byte[] bytes;
    public final ArrayList textIntegers;
    public final Double number;
    public final ArrayList transports;
    public final AuthenticatorSelectionCriteria criteria;
    public final Integer integer;
    public final EncodedRecord record;
    public final String text1;
    public final AuthenticationExtensions attempts;
    public final String text2;
    public final ResultReceiver receiver;

    public AttestationWrapper(ThreeTextPayload threeText, KeyPayload keyPayload, byte[] bytes, ArrayList textIntegers, Double number, ArrayList transports, AuthenticatorSelectionCriteria criteria, Integer integer, EncodedRecord record, String text1, AuthenticationExtensions attempts, String text2, ResultReceiver receiver) {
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
