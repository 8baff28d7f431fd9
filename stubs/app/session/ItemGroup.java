package app.session;

import java.util.ArrayList;

import app.auth.ScopeInfo;

/**
 * Stand-in record for a library parcel: the values app.parcel2.TypedParcelCreator
 * type 20 decodes.
 */
public final class ItemGroup {
    public final ArrayList recordsField1;
    public final ContactInfo contactField2;
    public final String stringField3;
    public final ScopeInfo scopeField4;
    public final CredentialInfo credentialField5;
    public final ArrayList ownersField6;

    public ItemGroup(ArrayList recordsField1, ContactInfo contactField2, String stringField3, ScopeInfo scopeField4, CredentialInfo credentialField5, ArrayList ownersField6) {
        this.recordsField1 = recordsField1;
        this.contactField2 = contactField2;
        this.stringField3 = stringField3;
        this.scopeField4 = scopeField4;
        this.credentialField5 = credentialField5;
        this.ownersField6 = ownersField6;
    }
}
