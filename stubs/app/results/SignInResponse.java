/*
 * A plain record, not Parcelable, unlike the library class it stands for.
 */
package app.results;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;

/**
 * Stand-in record for play-services-base's sign-in SignInResponse: the values
 * app.parcel2.TypedParcelCreator type 11 decodes.
 */
public final class SignInResponse {
    public final int intField1;
    public final ConnectionResult connectionField2;
    public final ResolveAccountResponse responseField3;

    public SignInResponse(int intField1, ConnectionResult connectionField2, ResolveAccountResponse responseField3) {
        this.intField1 = intField1;
        this.connectionField2 = connectionField2;
        this.responseField3 = responseField3;
    }
}
