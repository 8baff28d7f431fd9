package androidx.activity.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Stand-in for play-services-basement's SafeParcelReader under the name the Parcelable creators
 * (bratetia.TypedParcelCreator, app.parcel2.TypedParcelCreator, app.fido.parcel.TypedParcelCreator)
 * call: each reader member hands on to the real reader; X0 and I are written here (the real size
 * check is private, and the real createParcelable wants Parcelable records).
 */
public final class d_2 {
    private d_2() {
    }

    public static int Q0(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void J0(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void R(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int A0(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    public static void X0(Parcel parcel, int size, int expected) {
        if (size != expected) {
            // The library's own size check also appends the size in hex to this message.
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }

    public static String J(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean s0(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Boolean t0(int header, Parcel parcel) {
        return SafeParcelReader.readBooleanObject(parcel, header);
    }

    public static int w0(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static Integer x0(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static long y0(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static Long z0(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static Double u0(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    public static byte[] F(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Bundle E(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static int[] H(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static ArrayList K(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static IBinder v0(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Object I(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = A0(header, parcel);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static ArrayList M(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static Object[] L(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }
}
