/*
 * Checks that TypedParcelCreator turns field-id parcels into the app's record types, with the
 * record type picked by the number given to its constructor. credential() writes a credential
 * object with a nested response object, and the first test reads it back through type 20; a second
 * parcel holding only a byte-array array is read through type 18. Each parcel is rewound to
 * position 0 before reading, because writing leaves the position at the end. The last test cuts
 * bytes off the same credential parcel and expects SafeParcelReader.ParseException instead of a
 * partly filled record.
 */
package app.fido.parcel;

import static app.parcel.SafeParcels.OBJECT;
import static app.parcel.SafeParcels.begin;
import static app.parcel.SafeParcels.end;
import static app.parcel.SafeParcels.rewind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import app.parcel.PublicKeyCredential;
import app.parcel.NestedPayloadB;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.common.Transport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * Fields 1 to 3 become id, credentialType and rawId, and field 4 wraps an inner object whose
     * fields 2 and 5 become the response's first and strings. Field 8 becomes attachment, while
     * fields 30 and 9 feed none of the properties the test checks.
     */
    private static Parcel credential() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, OBJECT);
        SafeParcelWriter.writeString(parcel, 1, "cred-1", false);
        SafeParcelWriter.writeString(parcel, 2, "public-key", false);
        SafeParcelWriter.writeByteArray(parcel, 3, new byte[] {1, 2}, false);
        // begin opens field 4 and returns where its payload starts, and the inner begin opens the
        // nested record. The two end calls must close in reverse order so that each placeholder
        // size is patched into its own header.
        int response = begin(parcel, 4);
        int inner = begin(parcel, OBJECT);
        SafeParcelWriter.writeByteArray(parcel, 2, new byte[] {7}, false);
        SafeParcelWriter.writeStringArray(parcel, 5, new String[] {"usb"}, false);
        end(parcel, inner);
        end(parcel, response);
        // Field 30 matches no asserted property, so decoding has to step over it and still reach
        // field 8 after it.
        SafeParcelWriter.writeInt(parcel, 30, 5);
        SafeParcelWriter.writeString(parcel, 8, "platform", false);
        SafeParcelWriter.writeString(parcel, 9, "dropped", false);
        end(parcel, object);
        return parcel;
    }

    @Test
    public void decodesRecordsWithNestedRecordsAndSkipsUnknownFields() {
        // a public-key credential (type 20) holding an attestation response (SwitchingCreator kind 12)
        PublicKeyCredential credential = (PublicKeyCredential) new TypedParcelCreator(20).createFromParcel(rewind(credential()));
        assertEquals("cred-1", credential.id);
        assertEquals("public-key", credential.credentialType);
        assertArrayEquals(new byte[] {1, 2}, credential.rawId);
        assertArrayEquals(new byte[] {7}, credential.credentialResponse.first);
        assertArrayEquals(new String[] {"usb"}, credential.credentialResponse.strings);
        // No assertion response was written, so this property stays null.
        assertEquals(null, credential.assertionResponse);
        assertEquals("platform", credential.attachment);

        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, OBJECT);
        SafeParcelWriter.writeByteArrayArray(parcel, 1, new byte[][] {{1}, {2, 3}}, false);
        end(parcel, object);
        NestedPayloadB arrays = (NestedPayloadB) new TypedParcelCreator(18).createFromParcel(rewind(parcel));
        assertArrayEquals(new byte[][] {{1}, {2, 3}}, arrays.byteArrays);

        // newArray only allocates: type 10 gives a Transport[] whose single slot is null.
        assertArrayEquals(new Transport[1], (Transport[]) new TypedParcelCreator(10).newArray(1));
    }

    @Test
    public void parcelEndingEarlyThrows() {
        Parcel parcel = credential();
        // Removing the last 4 bytes leaves the outer object's size header claiming more data than
        // the parcel holds.
        parcel.setDataSize(parcel.dataSize() - 4);
        assertThrows(SafeParcelReader.ParseException.class, () -> new TypedParcelCreator(20).createFromParcel(rewind(parcel)));
    }
}
