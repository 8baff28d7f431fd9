package app.response;

import android.os.Parcel;

/**
 * Stand-in record for play-services-base's SafeParcelResponse: the values
 * app.fido.parcel.TypedParcelCreator type 4 decodes.
 */
public final class SafeParcelResponse {
    public final int number;
    public final Parcel rawParcel;
    public final FieldMappingDictionary payload;

    public SafeParcelResponse(int number, Parcel rawParcel, FieldMappingDictionary payload) {
        this.number = number;
        this.rawParcel = rawParcel;
        this.payload = payload;
    }
}
