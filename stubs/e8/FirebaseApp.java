package e8;

/**
 * Stand-in for the Firebase app object the reCAPTCHA config cache in app.subscription.WordBuilder
 * is built from (firebase is not served here). Only its type is used.
 */
public final class FirebaseApp {
}
