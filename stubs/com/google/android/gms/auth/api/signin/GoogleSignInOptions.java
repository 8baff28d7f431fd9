/*
 * Sign-in options record; unlike the library, its Builder neither adds scopes nor sets
 * idTokenRequested, keeping just a server client id and e-mail flag.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;

import app.auth.BundleResult;
import bratetia.TypedParcelCreator;

/**
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth, which
 * this build does not use): the options LoginActivity builds, of which the sign-in stand-in reads
 * whether an id token (for which server client) and the e-mail were asked for; bratetia.TypedParcelCreator
 * type 13 decodes the options' parcel into the same class.
 */
public final class GoogleSignInOptions {
    /**
     * The library default asks for openid and profile scopes; this one has none.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(13);

    private final String serverClientId;
    private final boolean emailRequested;
    public int version = 3;
    public ArrayList<Scope> scopes = new ArrayList<>();
    public Account account;
    public boolean idTokenRequested;
    public boolean serverAuthCodeRequested;
    public boolean forceCodeForRefreshToken;
    public String hostedDomain;
    public HashMap<Integer, BundleResult> extensions = new HashMap<>();
    public String logSessionId;

    private GoogleSignInOptions(String serverClientId, boolean emailRequested) {
        this.serverClientId = serverClientId;
        this.emailRequested = emailRequested;
    }

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, HashMap<Integer, BundleResult> extensions, String logSessionId) {
        this(serverClientId, scopes != null && scopes.contains(new Scope("email")));
        this.version = version;
        this.scopes = scopes;
        this.account = account;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.hostedDomain = hostedDomain;
        this.extensions = extensions;
        this.logSessionId = logSessionId;
    }

    /** The extensions by their type. */
    public static HashMap<Integer, BundleResult> j(ArrayList<BundleResult> extensions) {
        HashMap<Integer, BundleResult> byType = new HashMap<>();
        if (extensions != null) {
            for (BundleResult extension : extensions) {
                byType.put(extension.code, extension);
            }
        }
        return byType;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private boolean emailRequested;

        /**
         * The library's copy constructor also keeps scopes, account and other settings; this
         * copies two fields.
         */
        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            if (this.serverClientId != null && !this.serverClientId.equals(serverClientId)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, emailRequested);
        }
    }
}
