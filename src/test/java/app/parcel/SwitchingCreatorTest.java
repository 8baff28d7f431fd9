/*
 * Tests SwitchingCreator, which decodes field-id parcels into the record kind picked by the number
 * given to its constructor: 0 gives a token binding, 6 gives extension client outputs holding UVM
 * entries, and 5 gives UVM entries. Parcels are written with the SafeParcels helpers and
 * SafeParcelWriter, rewound, then read. A parcel cut short must raise
 * SafeParcelReader.ParseException.
 */
package app.parcel;

import static app.parcel.SafeParcels.OBJECT;
import static app.parcel.SafeParcels.begin;
import static app.parcel.SafeParcels.end;
import static app.parcel.SafeParcels.rewind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchingCreatorTest {

    private static Parcel tokenBinding() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, OBJECT);
        SafeParcelWriter.writeString(parcel, 2, "present", false);
        // Field 9 is written between the two fields that are read, so the reader has to skip it to
        // reach field 3.
        SafeParcelWriter.writeInt(parcel, 9, 77);
        SafeParcelWriter.writeString(parcel, 3, "id-1", false);
        end(parcel, object);
        return parcel;
    }

    @Test
    public void decodesRecordsWithNestedListsAndSkipsUnknownFields() {
        TokenBinding token = (TokenBinding) new SwitchingCreator(0).createFromParcel(rewind(tokenBinding()));
        assertEquals("present", token.first);
        assertEquals("id-1", token.second);

        // client outputs (kind 6) holding UVM entries (kind 4), a list of one entry (kind 5)
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, OBJECT);
        int entries = begin(parcel, 1);
        int inner = begin(parcel, OBJECT);
        int list = begin(parcel, 1);
        parcel.writeInt(1);
        parcel.writeInt(1);
        int entry = begin(parcel, OBJECT);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeShort(parcel, 2, (short) 3);
        SafeParcelWriter.writeShort(parcel, 3, (short) 4);
        // The end calls close the nested objects in reverse order, so each size header covers
        // exactly its own content.
        end(parcel, entry);
        end(parcel, list);
        end(parcel, inner);
        end(parcel, entries);
        SafeParcelWriter.writeString(parcel, 5, "cred", false);
        end(parcel, object);
        AuthenticationExtensionsClientOutputs outputs = (AuthenticationExtensionsClientOutputs) new SwitchingCreator(6).createFromParcel(rewind(parcel));
        UvmEntry uvm = (UvmEntry) outputs.uvmEntries.entries.get(0);
        assertEquals(2, uvm.first);
        assertEquals(3, uvm.second);
        assertEquals(4, uvm.third);
        assertEquals("cred", outputs.text);
        // No field for credProps was written, so it stays null.
        assertEquals(null, outputs.credProps);
        // The read position reaching the data size shows the reader consumed the whole outer
        // object.
        assertEquals(parcel.dataSize(), parcel.dataPosition());

        // Kind 5's newArray returns a UvmEntry[] of the requested length with both slots null.
        assertArrayEquals(new UvmEntry[2], (UvmEntry[]) new SwitchingCreator(5).newArray(2));
    }

    @Test
    public void parcelEndingEarlyThrows() {
        Parcel parcel = tokenBinding();
        // Removing the last 4 bytes leaves the object's size pointing past the end of the data.
        parcel.setDataSize(parcel.dataSize() - 4);
        assertThrows(SafeParcelReader.ParseException.class, () -> new SwitchingCreator(0).createFromParcel(rewind(parcel)));
    }
}
