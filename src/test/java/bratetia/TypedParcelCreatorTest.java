/*
 * Checks TypedParcelCreator, which picks the type it reads from the number it is built with.
 * Records written by their own writers must read back with every field intact, and the creator
 * must build typed arrays. A parcel that ends early must throw SafeParcelReader.ParseException.
 * Each parcel goes through rewind before it is read.
 */
package bratetia;

import static app.parcel.SafeParcels.rewind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import app.auth.BundleResult;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    private static Parcel written(ServiceRequest request) {
        Parcel parcel = Parcel.obtain();
        // Writes the request through the creator's static writer, the same path the app uses.
        TypedParcelCreator.writeToParcel(request, parcel, 0);
        return parcel;
    }

    @Test
    public void recordsRoundTripThroughTheirWriters() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Binder binder = new Binder();
        ServiceRequest request = new ServiceRequest(6, 12451000, 3, "ke.co.myfuture", binder, new Scope[] {new Scope("email")}, extras,
                new Account("a@example.com", "com.google"), new Feature[] {new Feature("sign_in", 2L)}, ServiceRequest.D, true, 4, true, "attr");
        // Creator 27 reads a ServiceRequest; each field below is compared with what was written.
        ServiceRequest read = (ServiceRequest) new TypedParcelCreator(27).createFromParcel(rewind(written(request)));
        assertEquals(6, read.a);
        assertEquals(12451000, read.b);
        assertEquals(3, read.c);
        assertEquals("ke.co.myfuture", read.d);
        assertEquals(binder, read.e);
        assertArrayEquals(request.f, read.f);
        // The bundle is compared by its one entry, because Bundle has no value equality.
        assertEquals("v", read.u.getString("k"));
        assertEquals(request.v, read.v);
        assertArrayEquals(request.w, read.w);
        assertArrayEquals(ServiceRequest.D, read.x);
        assertEquals(true, read.y);
        assertEquals(4, read.z);
        assertEquals(true, read.A);
        assertEquals("attr", read.B);

        // BundleResult's creator builds BundleResult
        Parcel parcel = Parcel.obtain();
        new BundleResult(1, 2, extras).writeToParcel(parcel, 0);
        // The class's own CREATOR reads back its code and extras.
        BundleResult result = BundleResult.CREATOR.createFromParcel(rewind(parcel));
        assertEquals(2, result.code);
        assertEquals("v", result.extras.getString("k"));

        // a served Status, written by its own writer (with a version field 1000 the creator skips)
        Status status = new Status(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), "sign in", 4);
        parcel = Parcel.obtain();
        status.writeToParcel(parcel, 0);
        // Creator 19 must rebuild a Status equal to the one written, including its connection
        // result and message.
        assertEquals(status, new TypedParcelCreator(19).createFromParcel(rewind(parcel)));

        // Creator 10's newArray returns a BundleResult array of the given length, with every slot
        // null.
        assertArrayEquals(new BundleResult[1], (BundleResult[]) new TypedParcelCreator(10).newArray(1));
    }

    @Test
    public void parcelEndingEarlyThrows() {
        Parcel parcel = written(new ServiceRequest(6, 1, 0, null, null, ServiceRequest.C, new Bundle(), null, ServiceRequest.D, ServiceRequest.D, false, 0, false, null));
        // Cuts off the last 4 bytes, which breaks the final field of the parcel.
        parcel.setDataSize(parcel.dataSize() - 4);
        // Reading past the shortened end must throw rather than return a partly filled request.
        assertThrows(SafeParcelReader.ParseException.class, () -> new TypedParcelCreator(27).createFromParcel(rewind(parcel)));
    }
}
