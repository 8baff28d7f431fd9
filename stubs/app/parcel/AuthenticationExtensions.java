package app.parcel;

import android.os.Parcelable;

/**
 * Stand-in record for play-services-fido's AuthenticationExtensions: the values
 * app.parcel.SwitchingCreator kind 7 decodes.
 */
public final class AuthenticationExtensions {
    /**
     * Unlike the library class, this is not Parcelable.
     */
    public static final Parcelable.Creator CREATOR = new SwitchingCreator(7);
    public final FidoAppIdExtension fidoAppId;
    public final CableAuthenticationExtension cableExtension;
    public final BooleanPayload booleanPayload;
    public final NestedPayloadH nestedPayloadH;
    public final NestedPayloadF nestedPayloadF;
    public final NestedPayloadE nestedPayloadE;
    public final EmptyPayload emptyPayload;
    public final NestedPayloadG nestedPayloadG;
    public final NestedPayloadA nestedPayloadA;
    public final NestedPayloadB nestedPayloadB;
    public final NestedPayloadC nestedPayloadC;
    public final NestedPayloadD nestedPayloadD;

    public AuthenticationExtensions(FidoAppIdExtension fidoAppId, CableAuthenticationExtension cableExtension, BooleanPayload booleanPayload, NestedPayloadH nestedPayloadH, NestedPayloadF nestedPayloadF, NestedPayloadE nestedPayloadE, EmptyPayload emptyPayload, NestedPayloadG nestedPayloadG, NestedPayloadA nestedPayloadA, NestedPayloadB nestedPayloadB, NestedPayloadC nestedPayloadC, NestedPayloadD nestedPayloadD) {
        this.fidoAppId = fidoAppId;
        this.cableExtension = cableExtension;
        this.booleanPayload = booleanPayload;
        this.nestedPayloadH = nestedPayloadH;
        this.nestedPayloadF = nestedPayloadF;
        this.nestedPayloadE = nestedPayloadE;
        this.emptyPayload = emptyPayload;
        this.nestedPayloadG = nestedPayloadG;
        this.nestedPayloadA = nestedPayloadA;
        this.nestedPayloadB = nestedPayloadB;
        this.nestedPayloadC = nestedPayloadC;
        this.nestedPayloadD = nestedPayloadD;
    }
}
