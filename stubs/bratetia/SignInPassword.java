package bratetia;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-auth's identity SignInPassword: the values
 * bratetia.TypedParcelCreator type 7 decodes.
 */
public final class SignInPassword {
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);
    public final String first;
    public final String second;

    public SignInPassword(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
