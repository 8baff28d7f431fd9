package app.settings;

/**
 * Stand-in for the firebase-auth fallback object that the reCAPTCHA config cache in
 * app.subscription.WordBuilder keeps (firebase-auth is not served here); it holds its kind.
 */
public final class b0_2 {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }
}
