package app.session;

import android.os.Parcelable;

import java.util.ArrayList;

import app.auth.ScopeInfo;
import app.parcel2.TypedParcelCreator;
import com.google.android.gms.internal.firebase_auth_api.zzafm;

/**
 * Stand-in record for firebase-auth's user: the values app.parcel2.TypedParcelCreator type 18 decodes.
 */
public final class CredentialInfo {
    /**
     * Unlike firebase-auth's user, this class is not Parcelable and has no writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(18);
    public final zzafm tokenField1;
    public final AccountInfo accountField2;
    public final String stringField3;
    public final String stringField4;
    public final ArrayList accountsField5;
    public final ArrayList listField6;
    public final String stringField7;
    public final Boolean flagField8;
    public final TimeRange timeField9;
    public final boolean flagField10;
    public final ScopeInfo scopeField11;
    public final PairList pairsField12;
    public final ArrayList listField13;

    public CredentialInfo(zzafm tokenField1, AccountInfo accountField2, String stringField3, String stringField4, ArrayList accountsField5, ArrayList listField6, String stringField7, Boolean flagField8, TimeRange timeField9, boolean flagField10, ScopeInfo scopeField11, PairList pairsField12, ArrayList listField13) {
        this.tokenField1 = tokenField1;
        this.accountField2 = accountField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.accountsField5 = accountsField5;
        this.listField6 = listField6;
        this.stringField7 = stringField7;
        this.flagField8 = flagField8;
        this.timeField9 = timeField9;
        this.flagField10 = flagField10;
        this.scopeField11 = scopeField11;
        this.pairsField12 = pairsField12;
        this.listField13 = listField13;
    }
}
