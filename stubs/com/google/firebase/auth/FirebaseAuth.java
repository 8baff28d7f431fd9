package com.google.firebase.auth;

/**
 * Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, which no registry here serves).
 * The app only fetches the instance; its Google sign-in is checked by the app's own server
 * (authentication/firebase-signin), not by Firebase.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The API client the reCAPTCHA config cache (library copy in app.subscription.WordBuilder) asks. */
    public final ApiClient e = new ApiClient();
    /** The tenant id (none in this stand-in). */
    public String i;

    /** Stand-in of firebase-auth's API client: there is no Firebase backend, so a config fetch fails. */
    public static final class ApiClient {
        public com.google.android.gms.tasks.Task zza(String tenantId, String provider) {
            return com.google.android.gms.tasks.Tasks.forException(
                    new UnsupportedOperationException("No " + provider + " config without Firebase"));
        }
    }

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
