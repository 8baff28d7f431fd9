package app.settings;

/**
 * Stand-in for the firebase-auth fallback object that the reCAPTCHA config cache in
 * app.subscription.WordBuilder keeps (firebase-auth is not served here); it holds its kind.
 */
public final class RecaptchaFallback {
    public final int kind;

    public RecaptchaFallback(int kind) {
        this.kind = kind;
    }
}
