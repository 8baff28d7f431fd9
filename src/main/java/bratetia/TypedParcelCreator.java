/*
 * Rebuilds many different parcelable classes from field-tagged parcel data, with the class chosen
 * by the int passed to the constructor. Each branch of createFromParcel reads an end position,
 * then loops while the parcel position is below it, reading one int header per field and switching
 * on its low 16 bits as the field id. Each matched value goes into a local that starts at a
 * default, and the locals are then handed to the target class's constructor. newArray uses the
 * same type numbers, so arrays match the objects this creator makes. The static writeToParcel
 * writes a ServiceRequest using the same field ids that type 27 reads back.
 */
package bratetia;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.ConnectionInfoRecord;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

import accounts.AccountChangeEvent;
import accounts.AccountChangeEventsRequest;
import accounts.AccountChangeEventsResponse;
import androidx.activity.result.d_2;
import app.fido.parcel.StringToIntConverter;
import app.fido.parcel.ConverterWrapper;
import app.fido.parcel.StringToIntConverterEntry;
import app.parcel.PublicKeyCredential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import proxy.ProxyRequest;
import proxy.ProxyResponse;
import app.auth.BundleResult;

/**
 * One instance serves one class. The type int picks the branch in both createFromParcel and
 * newArray, and any value outside 0 to 28 falls to the default branch of each, which builds
 * StringToIntConverter objects and arrays.
 */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Final, so a given instance always yields the same class for the whole of its life. Adding a
     * kind means adding the same case number to both switches below; if they disagree, newArray
     * would return an array of a different class than createFromParcel builds.
     */
    public final int type;

    /**
     * No range check is done here: any int is accepted, and values without a case simply select
     * the default branches.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    // Writes every field of the request into the parcel under its field id.
    public static void writeToParcel(com.google.android.gms.common.internal.ServiceRequest request, Parcel parcel, int flags) {
        // SafeParcelWriter.beginObjectHeader writes an object header and returns the position
        // where the object's length belongs, and finishObjectHeader backfills that length from
        // this position. Every field write must therefore sit between the two calls, or it falls
        // outside the measured object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 3 here become value1 to value3 in case 27 of createFromParcel. The ids on both
        // sides must stay in step, or fields land in the wrong constructor argument when read
        // back.
        SafeParcelWriter.writeInt(parcel, 1, request.a);
        SafeParcelWriter.writeInt(parcel, 2, request.b);
        SafeParcelWriter.writeInt(parcel, 3, request.c);
        // With false as the last argument, SafeParcelWriter leaves out a null value entirely
        // instead of writing a null marker. The reader then keeps its default; for id 4, text4
        // stays null in case 27.
        SafeParcelWriter.writeString(parcel, 4, request.d, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.e, false);
        // A null array here is omitted, so case 27 keeps its starting scopes value from
        // ServiceRequest.C rather than getting null.
        SafeParcelWriter.writeTypedArray(parcel, 6, request.f, flags, false);
        // A null bundle is left out, and case 27 then keeps the empty Bundle it creates up front,
        // so a null here reads back as an empty Bundle, not null.
        SafeParcelWriter.writeBundle(parcel, 7, request.u, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.v, flags, false);
        // Id 9 is never written, and case 27 has no branch for 9 either, so ids 10 and 11 on both
        // sides line up with features10 and features11.
        SafeParcelWriter.writeTypedArray(parcel, 10, request.w, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.x, flags, false);
        // Booleans and ints are primitives, so these ids are written on every call, unlike the
        // nullable fields, which may be dropped.
        SafeParcelWriter.writeBoolean(parcel, 12, request.y);
        SafeParcelWriter.writeInt(parcel, 13, request.z);
        SafeParcelWriter.writeBoolean(parcel, 14, request.A);
        SafeParcelWriter.writeString(parcel, 15, request.B, false);
        // Must come last: it closes the header opened at start, after every field has been
        // written.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Returns Object, so callers cast to the class chosen by type. Within any one branch, the
     * order of fields in the parcel does not matter because each header is dispatched on its own
     * id. A repeated id overwrites the earlier value, so the last one wins, and an absent id
     * leaves its local at the default set before the loop.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The selector is read once per call; each branch below is self-contained and returns its
        // own object.
        switch (this.type) {
            case 0: {
                // Sets the loop bound for this object. The loop below stops once the parcel
                // position is no longer below end, so an end at or before the current position
                // builds the object from defaults alone.
                int end = d_2.Q0(parcel);
                String text = null;
                byte[] bytes = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    // Every pass reads one int header before deciding on a branch. The full
                    // header, not only the id, is handed to whichever d_2 method is called.
                    int header = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header, so a header of 0x00080003
                    // gives field id 3. The same cast is used in every branch of this method.
                    char field = (char) header;
                    if (field == 1) {
                        flag = d_2.s0(header, parcel);
                    } else if (field == 2) {
                        bytes = d_2.F(header, parcel);
                    } else if (field != 3) {
                        // The if chain tests the last known id with != so the final else is the
                        // match. Field 3 reaches text; any id other than 1, 2 or 3 goes to J0 with
                        // its header.
                        d_2.J0(header, parcel);
                    } else {
                        text = d_2.J(header, parcel);
                    }
                }
                // Called in every branch after the loop ends and before the object is built, with
                // the same end value that bounded the loop.
                d_2.R(end, parcel);
                // Absent fields give FlaggedBlobRequest(false, null, null); the constructor order
                // follows ids 1, 2, 3.
                return new FlaggedBlobRequest(flag, bytes, text);
            }
            case 1: {
                int end = d_2.Q0(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) == 1) {
                        // The only recognised id is 1; every other header goes to J0. A region
                        // with no fields therefore yields FlagOnlyRequest(false).
                        flag = d_2.s0(header, parcel);
                    } else {
                        d_2.J0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                return new FlagOnlyRequest(flag);
            }
            case 2: {
                int end = d_2.Q0(parcel);
                PendingIntent pendingIntent = null;
                String text2 = null;
                String text3 = null;
                ArrayList list = null;
                String text5 = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 1 to 6 each have a branch; for example, id 4 fills list and id 6 fills
                    // value. Any other id goes to the default branch.
                    switch (field) {
                        case 1:
                            pendingIntent = (PendingIntent) d_2.I(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 2:
                            text2 = d_2.J(header, parcel);
                            break;
                        case 3:
                            text3 = d_2.J(header, parcel);
                            break;
                        case 4:
                            // Unlike the scope and event lists in other branches, this list is
                            // read by K, which is given no creator.
                            list = d_2.K(header, parcel);
                            break;
                        case 5:
                            text5 = d_2.J(header, parcel);
                            break;
                        case 6:
                            value = d_2.w0(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // Constructor arguments follow ids 1 to 6 in order. value stays 0 and the others
                // stay null when their ids are missing.
                return new SaveAccountLinkingTokenRequest(pendingIntent, text2, text3, list, text5, value);
            }
            case 3: {
                int end = d_2.Q0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) == 1) {
                        // Types 3 and 5 parse identically, with one PendingIntent under id 1, but
                        // construct different classes, so the type number alone decides which
                        // wrapper comes back.
                        pendingIntent = (PendingIntent) d_2.I(parcel, header, PendingIntent.CREATOR);
                    } else {
                        d_2.J0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                return new PendingIntentRequest(pendingIntent);
            }
            case 4: {
                int end = d_2.Q0(parcel);
                SignInPassword signInPassword = null;
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // The nested SignInPassword is read with that class's own CREATOR, not
                        // with this instance.
                        signInPassword = (SignInPassword) d_2.I(parcel, header, SignInPassword.CREATOR);
                    } else if (field == 2) {
                        text = d_2.J(header, parcel);
                    } else if (field != 3) {
                        d_2.J0(header, parcel);
                    } else {
                        value = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // A parcel with only id 2 gives SavePasswordRequest(null, thatText, 0).
                return new SavePasswordRequest(signInPassword, text, value);
            }
            case 5: {
                int end = d_2.Q0(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) == 1) {
                        pendingIntent = (PendingIntent) d_2.I(parcel, header, PendingIntent.CREATOR);
                    } else {
                        d_2.J0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                return new PendingIntentHolder(pendingIntent);
            }
            case 6: {
                int end = d_2.Q0(parcel);
                PublicKeyCredential credential = null;
                Uri uri = null;
                String text1 = null;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text6 = null;
                String text7 = null;
                String text8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast header is switched on directly here, with ids 1 to 9 mapping to the
                    // locals named after them.
                    switch ((char) header) {
                        case 1:
                            text1 = d_2.J(header, parcel);
                            break;
                        case 2:
                            text2 = d_2.J(header, parcel);
                            break;
                        case 3:
                            text3 = d_2.J(header, parcel);
                            break;
                        case 4:
                            text4 = d_2.J(header, parcel);
                            break;
                        case 5:
                            uri = (Uri) d_2.I(parcel, header, Uri.CREATOR);
                            break;
                        case 6:
                            text6 = d_2.J(header, parcel);
                            break;
                        case 7:
                            text7 = d_2.J(header, parcel);
                            break;
                        case 8:
                            text8 = d_2.J(header, parcel);
                            break;
                        case 9:
                            // Although declared first, the credential from id 9 is passed last to
                            // the constructor.
                            credential = (PublicKeyCredential) d_2.I(parcel, header, PublicKeyCredential.CREATOR);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // Arguments run in id order 1 to 9, with the Uri from id 5 in fifth place.
                return new SignInCredential(text1, text2, text3, text4, uri, text6, text7, text8, credential);
            }
            case 7: {
                int end = d_2.Q0(parcel);
                String second = null;
                String first = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Id 1 goes to first and id 2 to second, and they are passed to
                        // SignInPassword in that order, even though second is declared first
                        // above.
                        first = d_2.J(header, parcel);
                    } else if (field != 2) {
                        d_2.J0(header, parcel);
                    } else {
                        second = d_2.J(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                return new SignInPassword(first, second);
            }
            case 8: {
                int end = d_2.Q0(parcel);
                String text = null;
                byte[] bytes = null;
                Bundle bundle = null;
                long longValue = 0;
                int value2 = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        // Id 1000 is handled alongside ids 1 to 5. It is tested
                                        // last in the nest, so any id outside 1 to 5 and 1000
                                        // reaches J0.
                                        if (field != 1000) {
                                            d_2.J0(header, parcel);
                                        } else {
                                            version = d_2.w0(header, parcel);
                                        }
                                    } else {
                                        bundle = d_2.E(header, parcel);
                                    }
                                } else {
                                    bytes = d_2.F(header, parcel);
                                }
                            } else {
                                longValue = d_2.y0(header, parcel);
                            }
                        } else {
                            value2 = d_2.w0(header, parcel);
                        }
                    } else {
                        text = d_2.J(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // version from id 1000 comes first in the constructor even though its id is the
                // highest. A parcel with 1000 set to 1 and id 1 set to "x" gives ProxyRequest(1,
                // "x", 0, 0, null, null).
                return new ProxyRequest(version, text, value2, longValue, bytes, bundle);
            }
            case 9: {
                int end = d_2.Q0(parcel);
                Bundle bundle = null;
                byte[] bytes = null;
                int value1 = 0;
                int value3 = 0;
                int version = 0;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value1 = d_2.w0(header, parcel);
                    } else if (field == 2) {
                        pendingIntent = (PendingIntent) d_2.I(parcel, header, PendingIntent.CREATOR);
                    } else if (field == 3) {
                        value3 = d_2.w0(header, parcel);
                    } else if (field == 4) {
                        bundle = d_2.E(header, parcel);
                    } else if (field == 5) {
                        bytes = d_2.F(header, parcel);
                    } else if (field != 1000) {
                        d_2.J0(header, parcel);
                    } else {
                        version = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // version goes first, then ids 1 to 5 in the order 1, 2, 3, 4, 5.
                return new ProxyResponse(version, value1, pendingIntent, value3, bundle, bytes);
            }
            case 10: {
                int end = d_2.Q0(parcel);
                Bundle bundle = null;
                int value2 = 0;
                int value1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Id 1 fills value1, id 2 fills value2 and id 3 fills bundle. Both ints
                    // default to 0.
                    if (field == 1) {
                        value1 = d_2.w0(header, parcel);
                    } else if (field == 2) {
                        value2 = d_2.w0(header, parcel);
                    } else if (field != 3) {
                        d_2.J0(header, parcel);
                    } else {
                        bundle = d_2.E(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // The constructor order value1, value2, bundle matches ids 1, 2, 3.
                return new BundleResult(value1, value2, bundle);
            }
            case 11: {
                int end = d_2.Q0(parcel);
                GoogleSignInOptions googleSignInOptions = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Only ids 2 and 5 are recognised; ids 1, 3, 4 and any others go to J0.
                    if (field != 2) {
                        if (field != 5) {
                            d_2.J0(header, parcel);
                        } else {
                            googleSignInOptions = (GoogleSignInOptions) d_2.I(parcel, header, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        text = d_2.J(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // The string from id 2 comes before the options from id 5 in the constructor.
                return new SignInConfiguration(text, googleSignInOptions);
            }
            case 12: {
                int end = d_2.Q0(parcel);
                int value1 = 0;
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                Uri uri = null;
                String text7 = null;
                String text9 = null;
                ArrayList scopes = null;
                String text11 = null;
                String text12 = null;
                long longValue8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 12 all have branches, so only ids above 12 or 0 reach the default.
                    switch ((char) header) {
                        case 1:
                            value1 = d_2.w0(header, parcel);
                            break;
                        case 2:
                            text2 = d_2.J(header, parcel);
                            break;
                        case 3:
                            text3 = d_2.J(header, parcel);
                            break;
                        case 4:
                            text4 = d_2.J(header, parcel);
                            break;
                        case 5:
                            text5 = d_2.J(header, parcel);
                            break;
                        case 6:
                            uri = (Uri) d_2.I(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            text7 = d_2.J(header, parcel);
                            break;
                        case 8:
                            longValue8 = d_2.y0(header, parcel);
                            break;
                        // '\t' is char 9, and '\n' and '\f' below are 10 and 12, so these cases
                        // cover ids 9, 10 and 12; id 11 is written as a plain number.
                        case '\t':
                            text9 = d_2.J(header, parcel);
                            break;
                        case '\n':
                            // The scopes list is read with Scope.CREATOR; it stays null if id 10
                            // is absent.
                            scopes = d_2.M(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            text11 = d_2.J(header, parcel);
                            break;
                        case '\f':
                            text12 = d_2.J(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // Twelve arguments in id order 1 to 12, with the long from id 8 between text7 and
                // text9.
                return new GoogleSignInAccount(value1, text2, text3, text4, text5, uri, text7, longValue8, text9, scopes, text11, text12);
            }
            case 13: {
                int end = d_2.Q0(parcel);
                boolean flag4 = false;
                boolean flag5 = false;
                boolean flag6 = false;
                String text7 = null;
                String text8 = null;
                Account account = null;
                String text10 = null;
                int value1 = 0;
                ArrayList scopes = null;
                ArrayList extensions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value1 = d_2.w0(header, parcel);
                            break;
                        case 2:
                            scopes = d_2.M(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) d_2.I(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            flag4 = d_2.s0(header, parcel);
                            break;
                        case 5:
                            flag5 = d_2.s0(header, parcel);
                            break;
                        case 6:
                            flag6 = d_2.s0(header, parcel);
                            break;
                        case 7:
                            text7 = d_2.J(header, parcel);
                            break;
                        case 8:
                            text8 = d_2.J(header, parcel);
                            break;
                        case '\t':
                            // The list under id 9 is read with BundleResult.CREATOR into
                            // extensions.
                            extensions = d_2.M(parcel, header, BundleResult.CREATOR);
                            break;
                        case '\n':
                            text10 = d_2.J(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // extensions always passes through GoogleSignInOptions.j before construction,
                // including when id 9 was absent and the list is still null.
                return new GoogleSignInOptions(value1, scopes, account, flag4, flag5, flag6, text7, text8, GoogleSignInOptions.j(extensions), text10);
            }
            case 14: {
                int end = d_2.Q0(parcel);
                // These two start as empty strings, not null, so a parcel lacking id 4 or 8 still
                // passes a non-null string for them.
                String text4 = "";
                GoogleSignInAccount googleSignInAccount = null;
                String text8 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Recognised ids are 4, 7 and 8; ids 1 to 3, 5, 6 and others go to J0.
                    if (field != 4) {
                        if (field != 7) {
                            if (field != 8) {
                                d_2.J0(header, parcel);
                            } else {
                                text8 = d_2.J(header, parcel);
                            }
                        } else {
                            googleSignInAccount = (GoogleSignInAccount) d_2.I(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        text4 = d_2.J(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // Argument order is id 4, then id 7, then id 8.
                return new SignInAccount(text4, googleSignInAccount, text8);
            }
            case 15: {
                int end = d_2.Q0(parcel);
                long longValue2 = 0;
                String text3 = null;
                int value4 = 0;
                int value5 = 0;
                int value1 = 0;
                String text6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 6 each fill the local named after them; the long comes from id 2.
                    switch ((char) header) {
                        case 1:
                            value1 = d_2.w0(header, parcel);
                            break;
                        case 2:
                            longValue2 = d_2.y0(header, parcel);
                            break;
                        case 3:
                            text3 = d_2.J(header, parcel);
                            break;
                        case 4:
                            value4 = d_2.w0(header, parcel);
                            break;
                        case 5:
                            value5 = d_2.w0(header, parcel);
                            break;
                        case 6:
                            text6 = d_2.J(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // A parcel with only ids 1 and 3 gives AccountChangeEvent(v1, 0, text3, 0, 0,
                // null).
                return new AccountChangeEvent(value1, longValue2, text3, value4, value5, text6);
            }
            case 16: {
                int end = d_2.Q0(parcel);
                String text = null;
                int value2 = 0;
                Account account = null;
                int value1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Id 1 fills value1, id 2 value2, id 3 text and id 4 account; the final else
                    // handles id 4.
                    if (field == 1) {
                        value1 = d_2.w0(header, parcel);
                    } else if (field == 2) {
                        value2 = d_2.w0(header, parcel);
                    } else if (field == 3) {
                        text = d_2.J(header, parcel);
                    } else if (field != 4) {
                        d_2.J0(header, parcel);
                    } else {
                        account = (Account) d_2.I(parcel, header, Account.CREATOR);
                    }
                }
                d_2.R(end, parcel);
                // The constructor order value1, value2, text, account follows ids 1 to 4.
                return new AccountChangeEventsRequest(value1, value2, text, account);
            }
            case 17: {
                int end = d_2.Q0(parcel);
                int value = 0;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            d_2.J0(header, parcel);
                        } else {
                            // Events are read as a list with AccountChangeEvent.CREATOR.
                            events = d_2.M(parcel, header, AccountChangeEvent.CREATOR);
                        }
                    } else {
                        value = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // Without id 2, the response carries a null list and the int from id 1, or 0.
                return new AccountChangeEventsResponse(value, events);
            }
            case 18: {
                int end = d_2.Q0(parcel);
                String text = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = d_2.w0(header, parcel);
                    } else if (field != 2) {
                        d_2.J0(header, parcel);
                    } else {
                        // Id 2 fills text, which is then passed to the Scope constructor.
                        text = d_2.J(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                return new Scope(text);
            }
            case 19: {
                int end = d_2.Q0(parcel);
                String text = null;
                PendingIntent pendingIntent = null;
                ConnectionResult connectionInfo = null;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = d_2.w0(header, parcel);
                    } else if (field == 2) {
                        text = d_2.J(header, parcel);
                    } else if (field == 3) {
                        pendingIntent = (PendingIntent) d_2.I(parcel, header, PendingIntent.CREATOR);
                    } else if (field != 4) {
                        d_2.J0(header, parcel);
                    } else {
                        // A ConnectionResult under id 4 decides which Status constructor is used
                        // below.
                        connectionInfo = (ConnectionResult) d_2.I(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                d_2.R(end, parcel);
                // With no id 4, the three-argument form gets value, text and pendingIntent, so ids
                // 1 set to 8 and 2 set to "x" give Status(8, "x", null). With id 4 present, the
                // ConnectionResult comes first and value moves to the last place.
                return connectionInfo == null ? new Status(value, text, pendingIntent) : new Status(connectionInfo, text, value);
            }
            case 20: {
                int end = d_2.Q0(parcel);
                int value = 0;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            d_2.J0(header, parcel);
                        } else {
                            // The list under id 2 is read with MethodInvocation.CREATOR.
                            list = d_2.M(parcel, header, com.google.android.gms.common.internal.MethodInvocation.CREATOR);
                        }
                    } else {
                        value = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // value from id 1 defaults to 0 and the list to null.
                return new TelemetryData(value, list);
            }
            case 21: {
                int end = d_2.Q0(parcel);
                long longValue4 = 0;
                long longValue5 = 0;
                String text6 = null;
                String text7 = null;
                // value9 starts at -1, unlike the other ints, which start at 0, so a parcel
                // without id 9 passes -1 as the last argument.
                int value9 = -1;
                int value1 = 0;
                int value2 = 0;
                int value3 = 0;
                int value8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 9 each have a branch; ids 4 and 5 are longs and ids 6 and 7 are
                    // strings.
                    switch ((char) header) {
                        case 1:
                            value1 = d_2.w0(header, parcel);
                            break;
                        case 2:
                            value2 = d_2.w0(header, parcel);
                            break;
                        case 3:
                            value3 = d_2.w0(header, parcel);
                            break;
                        case 4:
                            longValue4 = d_2.y0(header, parcel);
                            break;
                        case 5:
                            longValue5 = d_2.y0(header, parcel);
                            break;
                        case 6:
                            text6 = d_2.J(header, parcel);
                            break;
                        case 7:
                            text7 = d_2.J(header, parcel);
                            break;
                        case 8:
                            value8 = d_2.w0(header, parcel);
                            break;
                        case '\t':
                            value9 = d_2.w0(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // Nine arguments in id order 1 to 9.
                return new com.google.android.gms.common.internal.MethodInvocation(value1, value2, value3, longValue4, longValue5, text6, text7, value8, value9);
            }
            case 22: {
                int end = d_2.Q0(parcel);
                Account account = null;
                GoogleSignInAccount googleSignInAccount = null;
                int value1 = 0;
                int value3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The nest checks ids 1, 2, 3, 4 in turn; the innermost else is id 4, the
                    // account object.
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    d_2.J0(header, parcel);
                                } else {
                                    googleSignInAccount = (GoogleSignInAccount) d_2.I(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                value3 = d_2.w0(header, parcel);
                            }
                        } else {
                            account = (Account) d_2.I(parcel, header, Account.CREATOR);
                        }
                    } else {
                        value1 = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // Argument order value1, account, value3, googleSignInAccount matches ids 1 to 4.
                return new ResolveAccountRequest(value1, account, value3, googleSignInAccount);
            }
            case 23: {
                int end = d_2.Q0(parcel);
                int value1 = 0;
                boolean flag4 = false;
                boolean flag5 = false;
                IBinder binder = null;
                ConnectionResult connectionInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        d_2.J0(header, parcel);
                                    } else {
                                        flag5 = d_2.s0(header, parcel);
                                    }
                                } else {
                                    flag4 = d_2.s0(header, parcel);
                                }
                            } else {
                                connectionInfo = (ConnectionResult) d_2.I(parcel, header, ConnectionResult.CREATOR);
                            }
                        } else {
                            binder = d_2.v0(header, parcel);
                        }
                    } else {
                        value1 = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // Arguments follow ids 1 to 5: the int, binder, ConnectionResult, then the two
                // flags.
                return new ResolveAccountResponse(value1, binder, connectionInfo, flag4, flag5);
            }
            case 24: {
                int end = d_2.Q0(parcel);
                int value1 = 0;
                int value5 = 0;
                int value4 = 0;
                boolean flag2 = false;
                boolean flag3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids 1 and 4 are ints, ids 2 and 3 are booleans and id 5 is an int; the final
                    // else is id 5.
                    if (field == 1) {
                        value1 = d_2.w0(header, parcel);
                    } else if (field == 2) {
                        flag2 = d_2.s0(header, parcel);
                    } else if (field == 3) {
                        flag3 = d_2.s0(header, parcel);
                    } else if (field == 4) {
                        value4 = d_2.w0(header, parcel);
                    } else if (field != 5) {
                        d_2.J0(header, parcel);
                    } else {
                        value5 = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // Constructor order value1, flag2, flag3, value4, value5 matches ids 1 to 5.
                return new com.google.android.gms.common.internal.RootTelemetryConfiguration(value1, flag2, flag3, value4, value5);
            }
            case 25: {
                int end = d_2.Q0(parcel);
                int value = 0;
                com.google.android.gms.common.internal.ConnectionTelemetryConfiguration configuration = null;
                Bundle bundle = null;
                Feature[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        bundle = d_2.E(header, parcel);
                    } else if (field == 2) {
                        // The array under id 2 is read by L with Feature.CREATOR and cast to
                        // Feature[].
                        features = (Feature[]) d_2.L(parcel, header, Feature.CREATOR);
                    } else if (field == 3) {
                        value = d_2.w0(header, parcel);
                    } else if (field != 4) {
                        d_2.J0(header, parcel);
                    } else {
                        // The nested configuration is read with
                        // ConnectionTelemetryConfiguration.CREATOR, the same class that type 26
                        // builds.
                        configuration = (com.google.android.gms.common.internal.ConnectionTelemetryConfiguration) d_2.I(parcel, header, com.google.android.gms.common.internal.ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                d_2.R(end, parcel);
                // Argument order bundle, features, value, configuration follows ids 1 to 4.
                return new ConnectionInfoRecord(bundle, features, value, configuration);
            }
            case 26: {
                int end = d_2.Q0(parcel);
                int value5 = 0;
                boolean flag2 = false;
                boolean flag3 = false;
                com.google.android.gms.common.internal.RootTelemetryConfiguration rootConfiguration = null;
                int[] array4 = null;
                int[] array6 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Id 1 holds a nested RootTelemetryConfiguration, the class type 24
                            // builds, read with its CREATOR.
                            rootConfiguration = (com.google.android.gms.common.internal.RootTelemetryConfiguration) d_2.I(parcel, header, com.google.android.gms.common.internal.RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            flag2 = d_2.s0(header, parcel);
                            break;
                        case 3:
                            flag3 = d_2.s0(header, parcel);
                            break;
                        case 4:
                            // Ids 4 and 6 are int arrays read by H; each stays null if its id is
                            // absent.
                            array4 = d_2.H(header, parcel);
                            break;
                        case 5:
                            value5 = d_2.w0(header, parcel);
                            break;
                        case 6:
                            array6 = d_2.H(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // Arguments run in id order 1 to 6.
                return new com.google.android.gms.common.internal.ConnectionTelemetryConfiguration(rootConfiguration, flag2, flag3, array4, value5, array6);
            }
            case 27: {
                int end = d_2.Q0(parcel);
                int value1 = 0;
                int value2 = 0;
                int value3 = 0;
                boolean flag12 = false;
                int value13 = 0;
                boolean flag14 = false;
                // Both feature locals start as the same ServiceRequest.D reference. Reading id 10
                // replaces only features10, so features11 keeps D unless id 11 is also present.
                Feature[] features10 = com.google.android.gms.common.internal.ServiceRequest.D;
                Feature[] features11 = features10;
                Scope[] scopes = com.google.android.gms.common.internal.ServiceRequest.C;
                String text4 = null;
                IBinder binder = null;
                // Starts as a fresh empty Bundle rather than null, so an omitted id 7 still gives
                // the constructor a Bundle.
                Bundle bundle = new Bundle();
                Account account = null;
                String text15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 8 and 10 to 15 have branches, matching the ids writeToParcel emits;
                    // id 9 falls to the default.
                    switch ((char) header) {
                        case 1:
                            value1 = d_2.w0(header, parcel);
                            break;
                        case 2:
                            value2 = d_2.w0(header, parcel);
                            break;
                        case 3:
                            value3 = d_2.w0(header, parcel);
                            break;
                        case 4:
                            text4 = d_2.J(header, parcel);
                            break;
                        case 5:
                            binder = d_2.v0(header, parcel);
                            break;
                        case 6:
                            // Replaces the ServiceRequest.C default only when id 6 is present.
                            scopes = (Scope[]) d_2.L(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = d_2.E(header, parcel);
                            break;
                        case 8:
                            account = (Account) d_2.I(parcel, header, Account.CREATOR);
                            break;
                        case 10:
                            features10 = (Feature[]) d_2.L(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            features11 = (Feature[]) d_2.L(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            flag12 = d_2.s0(header, parcel);
                            break;
                        case 13:
                            value13 = d_2.w0(header, parcel);
                            break;
                        case 14:
                            flag14 = d_2.s0(header, parcel);
                            break;
                        case 15:
                            text15 = d_2.J(header, parcel);
                            break;
                        default:
                            d_2.J0(header, parcel);
                            break;
                    }
                }
                d_2.R(end, parcel);
                // Fourteen arguments in id order, with features10 and features11 taking the places
                // of ids 10 and 11.
                return new com.google.android.gms.common.internal.ServiceRequest(value1, value2, value3, text4, binder, scopes, bundle, account, features10, features11, flag12, value13, flag14, text15);
            }
            case 28: {
                int end = d_2.Q0(parcel);
                int value = 0;
                StringToIntConverter table = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = d_2.w0(header, parcel);
                    } else if (field != 2) {
                        d_2.J0(header, parcel);
                    } else {
                        // Id 2 holds a nested StringToIntConverter read with its CREATOR; the
                        // default branch of this method builds the same class.
                        table = (StringToIntConverter) d_2.I(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                d_2.R(end, parcel);
                // value from id 1 and the nested table from id 2, defaulting to 0 and null.
                return new ConverterWrapper(value, table);
            }
            // Reached for every type other than 0 to 28, negative values included.
            default: {
                int end = d_2.Q0(parcel);
                int value = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            d_2.J0(header, parcel);
                        } else {
                            // The entries under id 2 are read with
                            // StringToIntConverterEntry.CREATOR.
                            entries = d_2.M(parcel, header, StringToIntConverterEntry.CREATOR);
                        }
                    } else {
                        value = d_2.w0(header, parcel);
                    }
                }
                d_2.R(end, parcel);
                // Without fields, this yields StringToIntConverter(0, null).
                return new StringToIntConverter(value, entries);
            }
        }
    }

    /**
     * Returns an empty array of the class that createFromParcel builds for the same type. Its
     * elements start as null, and a negative size makes Java throw NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // The case numbers must mirror createFromParcel one for one; type 19, for example, gives
        // Status[] here and Status objects there.
        switch (this.type) {
            case 0:
                return new FlaggedBlobRequest[size];
            case 1:
                return new FlagOnlyRequest[size];
            case 2:
                return new SaveAccountLinkingTokenRequest[size];
            case 3:
                return new PendingIntentRequest[size];
            case 4:
                return new SavePasswordRequest[size];
            case 5:
                return new PendingIntentHolder[size];
            case 6:
                return new SignInCredential[size];
            case 7:
                return new SignInPassword[size];
            case 8:
                return new ProxyRequest[size];
            case 9:
                return new ProxyResponse[size];
            case 10:
                return new BundleResult[size];
            case 11:
                return new SignInConfiguration[size];
            case 12:
                return new GoogleSignInAccount[size];
            case 13:
                return new GoogleSignInOptions[size];
            case 14:
                return new SignInAccount[size];
            case 15:
                return new AccountChangeEvent[size];
            case 16:
                return new AccountChangeEventsRequest[size];
            case 17:
                return new AccountChangeEventsResponse[size];
            case 18:
                return new Scope[size];
            case 19:
                return new Status[size];
            case 20:
                return new TelemetryData[size];
            case 21:
                return new com.google.android.gms.common.internal.MethodInvocation[size];
            case 22:
                return new ResolveAccountRequest[size];
            case 23:
                return new ResolveAccountResponse[size];
            case 24:
                return new com.google.android.gms.common.internal.RootTelemetryConfiguration[size];
            case 25:
                return new ConnectionInfoRecord[size];
            case 26:
                return new com.google.android.gms.common.internal.ConnectionTelemetryConfiguration[size];
            case 27:
                return new com.google.android.gms.common.internal.ServiceRequest[size];
            case 28:
                return new ConverterWrapper[size];
            // Like the default of createFromParcel, every type outside 0 to 28 gives a
            // StringToIntConverter array.
            default:
                return new StringToIntConverter[size];
        }
    }
}
