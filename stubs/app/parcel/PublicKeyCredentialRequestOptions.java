package app.parcel;

import android.os.Parcelable;
import android.os.ResultReceiver;

import java.util.ArrayList;

import app.fido.parcel.TypedParcelCreator;

/**
 * Stand-in record for play-services-fido's PublicKeyCredentialRequestOptions: the values
 * app.fido.parcel.TypedParcelCreator type 23 decodes.
 */
public final class PublicKeyCredentialRequestOptions {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);
    public final byte[] bytes;
    public final Double number;
    public final String text1;
    public final ArrayList transports;
    public final Integer integer;
    public final TokenBinding record;
    public final String text2;
    public final AuthenticationExtensions extensions;
    public final Long longValue;
    public final String text3;
    public final ResultReceiver receiver;

    /**
     * A null challenge passes here; the library constructor rejects it.
     */
    public PublicKeyCredentialRequestOptions(byte[] bytes, Double number, String text1, ArrayList transports, Integer integer, TokenBinding record, String text2, AuthenticationExtensions extensions, Long longValue, String text3, ResultReceiver receiver) {
        this.bytes = bytes;
        this.number = number;
        this.text1 = text1;
        this.transports = transports;
        this.integer = integer;
        this.record = record;
        this.text2 = text2;
        this.extensions = extensions;
        this.longValue = longValue;
        this.text3 = text3;
        this.receiver = receiver;
    }
}
