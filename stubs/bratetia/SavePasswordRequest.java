package bratetia;

/**
 * Stand-in record for play-services-auth's identity SavePasswordRequest: the
 * values bratetia.TypedParcelCreator type 4 decodes.
 */
public final class SavePasswordRequest {
    public final SignInPassword signInPassword;
    public final String text;
    public final int value;

    public SavePasswordRequest(SignInPassword signInPassword, String text, int value) {
        this.signInPassword = signInPassword;
        this.text = text;
        this.value = value;
    }
}
