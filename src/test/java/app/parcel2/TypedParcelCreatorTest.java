/*
 * Checks that TypedParcelCreator, given a type number, builds the matching object from a parcel.
 * It covers an account record read from a framed SafeParcel object, calendar constraints assembled
 * from nested parcelables plus a trailing int, and typed arrays. userInfo builds the shared
 * account parcel. The second test cuts that parcel short and expects a parse error rather than a
 * partly filled object.
 */
package app.parcel2;

import static app.parcel.SafeParcels.OBJECT;
import static app.parcel.SafeParcels.begin;
import static app.parcel.SafeParcels.end;
import static app.parcel.SafeParcels.rewind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.session.AccountInfo;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.material.datepicker.CalendarConstraintsRecord;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MonthRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    /**
     * Writes string fields 1 to 6, an extra long field 40, then boolean 7 and string 8, all inside
     * one object frame.
     */
    private static Parcel userInfo() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, OBJECT);
        for (int id = 1; id <= 6; id++) {
            SafeParcelWriter.writeString(parcel, id, "f" + id, false);
        }
        // Field 40 comes before 7 and 8, so the reader has to skip it by its own length and still
        // land on the fields after it.
        SafeParcelWriter.writeLong(parcel, 40, 9L);
        SafeParcelWriter.writeBoolean(parcel, 7, true);
        SafeParcelWriter.writeString(parcel, 8, "f8", false);
        // end takes the value begin returned at the start, so each begin must be paired with its
        // own end.
        end(parcel, object);
        return parcel;
    }

    @Test
    public void decodesRecordsAndNestedParcelablesAndSkipsUnknownFields() {
        AccountInfo user = (AccountInfo) new TypedParcelCreator(25).createFromParcel(rewind(userInfo()));
        assertEquals("f1", user.stringField1);
        assertEquals("f3", user.stringField3);
        assertEquals("f5", user.stringField5);
        assertTrue(user.flagField7);
        assertEquals("f8", user.stringField8);

        // calendar constraints (type 14) with months (type 16) and a validator (type 15) inside
        Parcel parcel = Parcel.obtain();
        // The order written here is the order the creator reads. Start month 0, end month 11, open
        // month 5, then the validator and firstDayOfWeek 2, as the asserts below expect.
        parcel.writeParcelable(MonthRecord.a(2026, 0), 0);
        parcel.writeParcelable(MonthRecord.a(2026, 11), 0);
        parcel.writeParcelable(MonthRecord.a(2026, 5), 0);
        parcel.writeParcelable(DateValidatorPointForward.from(1234L), 0);
        parcel.writeInt(2);
        CalendarConstraintsRecord constraints = (CalendarConstraintsRecord) new TypedParcelCreator(14).createFromParcel(rewind(parcel));
        assertEquals(0, constraints.start.month);
        assertEquals(11, constraints.end.month);
        assertEquals(5, constraints.openAt.month);
        assertEquals(DateValidatorPointForward.from(1234L), constraints.validator);
        assertEquals(2, constraints.firstDayOfWeek);

        // The cast fails unless newArray returns a real MonthRecord array. The comparison then
        // checks its three slots are all null.
        assertArrayEquals(new MonthRecord[3], (MonthRecord[]) new TypedParcelCreator(16).newArray(3));
    }

    @Test
    public void parcelEndingEarlyThrows() {
        Parcel parcel = userInfo();
        // Dropping the last 4 bytes cuts into the final field, so reading must run past the data
        // and throw.
        parcel.setDataSize(parcel.dataSize() - 4);
        assertThrows(SafeParcelReader.ParseException.class, () -> new TypedParcelCreator(25).createFromParcel(rewind(parcel)));
    }
}
