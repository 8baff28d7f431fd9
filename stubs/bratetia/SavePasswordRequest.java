package bratetia;

/**
 * Stand-in record for play-services-auth's identity SavePasswordRequest: the
 * values bratetia.TypedParcelCreator type 4 decodes.
 */
public final class SavePasswordRequest {
    public final SignInPassword pairRequest;
    public final String text;
    public final int value;

    public SavePasswordRequest(SignInPassword pairRequest, String text, int value) {
        this.pairRequest = pairRequest;
        this.text = text;
        this.value = value;
    }
}
