package app.session;

import app.auth.ScopeInfo;

/**
 * Stand-in record for firebase-auth's auth result: the values app.parcel2.TypedParcelCreator type 24
 * decodes.
 */
public final class ActionPayload {
    public final CredentialInfo credentialField1;
    public final ResultBundle resultField2;
    public final ScopeInfo scopeField3;

    public ActionPayload(CredentialInfo credentialField1, ResultBundle resultField2, ScopeInfo scopeField3) {
        this.credentialField1 = credentialField1;
        this.resultField2 = resultField2;
        this.scopeField3 = scopeField3;
    }
}
