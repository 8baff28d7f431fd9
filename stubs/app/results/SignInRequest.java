package app.results;

import com.google.android.gms.common.internal.ResolveAccountRequest;

/**
 * Stand-in record for play-services-base's sign-in SignInRequest: the values
 * app.parcel2.TypedParcelCreator type 10 decodes.
 */
public final class SignInRequest {
    public final int intField1;
    public final ResolveAccountRequest requestField2;

    public SignInRequest(int intField1, ResolveAccountRequest requestField2) {
        this.intField1 = intField1;
        this.requestField2 = requestField2;
    }
}
