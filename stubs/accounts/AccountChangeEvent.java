package accounts;

import android.os.Parcelable;

import bratetia.TypedParcelCreator;

/**
 * Stand-in record for play-services-auth-base's AccountChangeEvent: the values
 * bratetia.TypedParcelCreator type 15 decodes.
 */
public final class AccountChangeEvent {
    /**
     * Unlike the library's class, this record is not Parcelable: CREATOR only reads.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(15);
    public final int value1;
    public final long longValue2;
    public final String text3;
    public final int value4;
    public final int value5;
    public final String text6;

    public AccountChangeEvent(int value1, long longValue2, String text3, int value4, int value5, String text6) {
        this.value1 = value1;
        this.longValue2 = longValue2;
        this.text3 = text3;
        this.value4 = value4;
        this.value5 = value5;
        this.text6 = text6;
    }
}
