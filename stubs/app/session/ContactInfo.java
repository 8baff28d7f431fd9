package app.session;

import android.os.Parcelable;

import java.util.ArrayList;

import app.parcel2.TypedParcelCreator;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 21 decodes.
 */
public final class ContactInfo {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);
    public final String stringField1;
    public final String stringField2;
    public final ArrayList recordsField3;
    public final ArrayList ownersField4;
    public final CredentialInfo credentialField5;

    public ContactInfo(String stringField1, String stringField2, ArrayList recordsField3, ArrayList ownersField4, CredentialInfo credentialField5) {
        this.stringField1 = stringField1;
        this.stringField2 = stringField2;
        this.recordsField3 = recordsField3;
        this.ownersField4 = ownersField4;
        this.credentialField5 = credentialField5;
    }
}
