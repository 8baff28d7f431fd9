/*
 * Rebuilds parcelled objects for 30 branches (kinds 0–28 plus a default) from one
 * Parcelable.Creator, with the int kind fixed at construction choosing both the type
 * createFromParcel builds and the array type newArray returns. Most branches read a length-bounded
 * record: readHeader gives its end position, and a loop reads one header int per field, dispatches
 * on its low 16 bits to a typed ParcelReader call and skips unknown ids. After the loop, end goes
 * to ensureEnd before the target constructor runs. Kinds 1, 3, 17, 21, 23 and 26 instead read a
 * single bare string or int and look up a value, turning an unsupported input into an unchecked
 * exception. Several branches nest records by handing another type's CREATOR to ParcelReader, and
 * both switches must keep the same kind-to-type pairs.
 */
package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.ParcelReader;

import app.parcel2.ChannelIdValue;
import app.parcel2.RegisteredKey;
import app.parcel2.ChannelIdValueType;
import app.parcel2.U2fKeyHandle;
import app.parcel2.RegisterRequest;
import app.parcel2.U2fProtocolVersion;
import app.parcel2.UnsupportedProtocolException;
import app.parcel2.UnsupportedChannelIdValueTypeException;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;

import java.util.ArrayList;

/**
 * Parcelable creator shared by several types; {@code kind} selects which type
 * is read from a parcel and which array type is created.
 */
public final class SwitchingCreator implements Parcelable.Creator {
    /**
     * Selects the branch of both switches and is fixed at construction, so one instance only
     * yields one type. Values 0–28 pick a specific type, and any other value, negative ones
     * included, gives RegisteredKey.
     */
    public final int kind;

    /**
     * Any int is accepted without a range check. An unknown kind is not rejected here but routes
     * to the RegisteredKey branches below.
     */
    public SwitchingCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object of the kind's type from the parcel's current position. Fields missing from
     * a record keep their defaults (null, false or 0), and a field id seen twice keeps the last
     * value read. Ids a branch does not handle are skipped, so records carrying extra fields still
     * read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must stay in step with those in newArray, or a creator would
        // return objects of one type but arrays of another.
        switch (kind) {
            case 0: {
                // The result is used as the absolute end position of this record: fields are read
                // only while dataPosition is below it.
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                String second = null;
                // The record's length, not a field count, bounds how many fields are read, so
                // fields may arrive in any order.
                while (parcel.dataPosition() < end) {
                    // The typed read calls below receive this same header int along with the
                    // parcel.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id, so a header of
                    // 0x00100003 selects field 3 whatever its upper half holds.
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        // Unknown ids go to skipField with their header so the loop can move on to
                        // the next field instead of misreading its bytes.
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // ensureEnd gets the same end once the loop has exited. Keep it before the
                // constructor call so it runs for every record before an object is built.
                ParcelReader.ensureEnd(end, parcel);
                // Fields 2 and 3 are both strings. Id 1 is not handled and, like any other
                // unlisted id, is skipped.
                return new TokenBinding(first, second);
            }
            case 1:
                try {
                    // This kind has no header or end marker: the value is a single bare string
                    // read straight from the parcel, so nothing bounds or skips over extra data.
                    return Attachment.fromString(parcel.readString());
                } catch (UnsupportedAttachmentException e) {
                    // Wrapping turns an unsupported string into a RuntimeException carrying the
                    // original exception as its cause.
                    throw new RuntimeException(e);
                }
            // A one-field record whose field 1 is a boolean, left false when absent. Kind 8 has
            // the same layout but builds AuthenticationExtensionsCredPropsOutputs instead.
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new BooleanPayload(value);
            }
            case 3:
                try {
                    // Like kind 1, this is a bare string with no record header, and unsupported
                    // values are rethrown as RuntimeException.
                    return AttestationConveyancePreference.fromString(parcel.readString());
                } catch (UnsupportedAttestationConveyancePreferenceException e) {
                    throw new RuntimeException(e);
                }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                // Stays null when field 1 is absent, so UvmEntries can receive null rather than an
                // empty list.
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Each list element is read through UvmEntry.CREATOR, which ties this
                            // branch to how UvmEntry records are written.
                            entries = ParcelReader.readTypedList(parcel, header, UvmEntry.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new UvmEntries(entries);
            }
            // Field 1 is kept as a full int, while fields 2 and 3 are written as ints but stored
            // as shorts.
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                short second = 0;
                short third = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            // requireSize is given 4, the byte size of one int, before the raw
                            // readInt that follows.
                            ParcelReader.requireSize(parcel, header, 4);
                            // The narrowing cast keeps the low 16 bits: a stored 70000 becomes
                            // 4464 (70000 − 65536), and 40000 becomes −25536.
                            second = (short) parcel.readInt();
                            break;
                        case 3:
                            ParcelReader.requireSize(parcel, header, 4);
                            third = (short) parcel.readInt();
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }

                }
                ParcelReader.ensureEnd(end, parcel);
                return new UvmEntry(first, second, third);
            }
            // Fields 1–5 are passed to the constructor in id order: uvmEntries, bytePairPayload,
            // credProps, byteFlagPayload, text. The local declarations are not in that order, so
            // match by id when editing.
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                UvmEntries uvmEntries = null;
                String text = null;
                AuthenticationExtensionsCredPropsOutputs credProps = null;

                BytePairPayload bytePairPayload = null;
                ByteFlagPayload byteFlagPayload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Nested records are read through the target type's CREATOR, and the
                            // cast assumes that creator returns that type.
                            uvmEntries = (UvmEntries) ParcelReader.readParcelable(parcel, header, UvmEntries.CREATOR);
                            break;
                        case 2:
                            bytePairPayload = (BytePairPayload) ParcelReader.readParcelable(parcel, header, BytePairPayload.CREATOR);
                            break;
                        case 3:
                            credProps = (AuthenticationExtensionsCredPropsOutputs) ParcelReader.readParcelable(parcel, header, AuthenticationExtensionsCredPropsOutputs.CREATOR);
                            break;
                        case 4:
                            byteFlagPayload = (ByteFlagPayload) ParcelReader.readParcelable(parcel, header, ByteFlagPayload.CREATOR);
                            break;
                        case 5:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }

                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticationExtensionsClientOutputs(uvmEntries, bytePairPayload, credProps, byteFlagPayload, text);
            }
            // Field ids run 2–13 with no field 1. The constructor receives them in id order, so id
            // 5 (NestedPayloadH) is the fourth argument and id 13 (NestedPayloadD) the last.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                // All twelve locals start null, and any id the record lacks reaches the
                // constructor as null.
                FidoAppIdExtension fidoAppId = null;
                CableAuthenticationExtension cableExtension = null;
                BooleanPayload booleanPayload = null;

                NestedPayloadH nestedPayloadH = null;
                NestedPayloadF nestedPayloadF = null;
                NestedPayloadE nestedPayloadE = null;
                EmptyPayload emptyPayload = null;
                NestedPayloadG nestedPayloadG = null;
                NestedPayloadA nestedPayloadA = null;
                NestedPayloadB nestedPayloadB = null;
                NestedPayloadC nestedPayloadC = null;
                NestedPayloadD nestedPayloadD = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            fidoAppId = (FidoAppIdExtension) ParcelReader.readParcelable(parcel, header, FidoAppIdExtension.CREATOR);
                            break;
                        case 3:
                            cableExtension = (CableAuthenticationExtension) ParcelReader.readParcelable(parcel, header, CableAuthenticationExtension.CREATOR);
                            break;
                        case 4:
                            booleanPayload = (BooleanPayload) ParcelReader.readParcelable(parcel, header, BooleanPayload.CREATOR);
                            break;
                        case 5:
                            nestedPayloadH = (NestedPayloadH) ParcelReader.readParcelable(parcel, header, NestedPayloadH.CREATOR);
                            break;
                        case 6:
                            nestedPayloadF = (NestedPayloadF) ParcelReader.readParcelable(parcel, header, NestedPayloadF.CREATOR);
                            break;
                        case 7:
                            nestedPayloadE = (NestedPayloadE) ParcelReader.readParcelable(parcel, header, NestedPayloadE.CREATOR);
                            break;
                        case 8:
                            emptyPayload = (EmptyPayload) ParcelReader.readParcelable(parcel, header, EmptyPayload.CREATOR);
                            break;
                        case 9:
                            nestedPayloadG = (NestedPayloadG) ParcelReader.readParcelable(parcel, header, NestedPayloadG.CREATOR);
                            break;
                        case 10:
                            nestedPayloadA = (NestedPayloadA) ParcelReader.readParcelable(parcel, header, NestedPayloadA.CREATOR);
                            break;
                        case 11:
                            nestedPayloadB = (NestedPayloadB) ParcelReader.readParcelable(parcel, header, NestedPayloadB.CREATOR);
                            break;
                        case 12:
                            nestedPayloadC = (NestedPayloadC) ParcelReader.readParcelable(parcel, header, NestedPayloadC.CREATOR);
                            break;
                        case 13:
                            nestedPayloadD = (NestedPayloadD) ParcelReader.readParcelable(parcel, header, NestedPayloadD.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticationExtensions(fidoAppId, cableExtension, booleanPayload, nestedPayloadH, nestedPayloadF, nestedPayloadE, emptyPayload, nestedPayloadG, nestedPayloadA, nestedPayloadB, nestedPayloadC, nestedPayloadD);
            }
            // Same layout as kind 2: field 1 is a boolean defaulting to false.
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticationExtensionsCredPropsOutputs(value);
            }
            // Two optional byte arrays in ids 1 and 2. When present, each passes through zzgx.zzl
            // over its whole range (offset 0, full length), and an absent one stays null without
            // reaching zzl.
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 2:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                // A 3-byte first array becomes zzl(first, 0, 3). The null checks must stay, since
                // first.length on a null array throws NullPointerException.
                return new BytePairPayload(first == null ? null : zzgx.zzl(first, 0, first.length),
                        second != null ? zzgx.zzl(second, 0, second.length) : null);
            }
            // A boolean in field 1 defaulting to false, and a byte array in field 2 that, like
            // kind 9's arrays, goes through zzgx.zzl only when non-null.
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new ByteFlagPayload(flag, bytes != null ? zzgx.zzl(bytes, 0, bytes.length) : null);
            }
            // Five byte arrays in ids 2–6 are handed to the constructor in id order. Missing ones
            // arrive as null and, unlike kinds 9 and 10, all are passed on as read.
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                byte[] fourth = null;
                byte[] fifth = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            fourth = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 6:
                            fifth = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticatorAssertionResponse(first, second, third, fourth, fifth);
            }
            // Three byte arrays in ids 2–4, plus a string array in id 5 that is read by hand
            // rather than through a ParcelReader helper.
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                String[] strings = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5: {
                            // readSize gives the field's payload size in bytes, and the position
                            // is taken just after it as the start of the payload.
                            int fieldSize = ParcelReader.readSize(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            // A zero size marks an absent array. Nothing follows, so the loop
                            // resumes from the current position with strings left null.
                            if (fieldSize == 0) {
                                strings = null;
                                break;
                            }
                            // createStringArray reads from the current position, and its
                            // consumption is not relied on to match the field size.
                            strings = parcel.createStringArray();
                            // Jumping to start plus size lands exactly on the next header: a
                            // payload starting at 120 with size 40 resumes at 160, even if
                            // createStringArray stopped elsewhere.
                            parcel.setDataPosition(dataPosition + fieldSize);
                            break;
                        }
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticatorAttestationResponse(first, second, third, strings);
            }
            // Two ints and a string in ids 2, 3 and 4. The ints default to 0 when absent, and the
            // constructor takes them in id order.
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                String text = null;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticatorErrorResponse(first, text, second);
            }
            // Ids 2, 4 and 5 are strings and id 3 is a boxed Boolean. An absent id 3 therefore
            // reaches the constructor as null rather than false, keeping "not set" distinct from
            // false.
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String first = null;
                Boolean b = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            b = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new AuthenticatorSelectionCriteria(first, b, second, third);
            }
            // A nested creation-options record, a Uri and a byte array in ids 2–4. Kind 16 uses
            // the same ids with request options in place of creation options.
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                PublicKeyCredentialCreationOptions creationOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            creationOptions = (PublicKeyCredentialCreationOptions) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                            break;
                        case 3:
                            // The Uri is read as a nested parcelable through the platform's
                            // Uri.CREATOR, so it is bounded like any other field.
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new BrowserPublicKeyCredentialCreationOptions(creationOptions, uri, bytes);
            }
            // Mirrors kind 15 field by field; only the type of field 2 and the result type differ.
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                PublicKeyCredentialRequestOptions requestOptions = null;
                Uri uri = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestOptions = (PublicKeyCredentialRequestOptions) ParcelReader.readParcelable(parcel, header, PublicKeyCredentialRequestOptions.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new BrowserPublicKeyCredentialRequestOptions(requestOptions, uri, bytes);
            }
            case 17: {
                // A bare int with no header. fromCode resolves it, and an unsupported code is
                // rethrown as RuntimeException.
                int code = parcel.readInt();
                try {
                    return COSEAlgorithmIdentifier.fromCode(Integer.valueOf(code));
                } catch (UnsupportedAlgorithmIdentifierException e) {
                    throw new RuntimeException(e);
                }
            }
            // A long in id 1 defaulting to 0L, then three byte arrays in ids 2–4, passed to the
            // constructor in that order.
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                long value = 0L;
                byte[] first = null;
                byte[] second = null;
                byte[] third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            first = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new CableAuthenticationData(value, first, second, third);
            }
            // A list of CableAuthenticationData records read with that type's CREATOR, and null
            // when id 1 is absent.
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            entries = ParcelReader.readTypedList(parcel, header, CableAuthenticationData.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new CableAuthenticationExtension(entries);
            }
            // Whatever the record holds, the result is a new EmptyPayload. The record is still
            // walked to its end so the parcel is positioned after it.
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The flag is read but not kept.
                            ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new EmptyPayload();
            }
            // A bare int matched against each ErrorCode's code field by linear scan, returning the
            // first constant whose code equals it.
            case 21: {
                int code = parcel.readInt();
                try {
                    for (ErrorCode value : ErrorCode.values()) {
                        if (code == value.code) {
                            return value;
                        }
                    }
                    // A miss throws inside the try, where it is caught at once and rethrown as
                    // IllegalArgumentException, unlike the plain RuntimeException used by the
                    // other lookup kinds. Callers catching by type see this difference.
                    throw new UnsupportedErrorCodeException(code);
                } catch (UnsupportedErrorCodeException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new FidoAppIdExtension(text);
            }
            // Same scan as kind 21, but over ChannelIdValueType.code, and a miss ends as a
            // RuntimeException wrapping UnsupportedChannelIdValueTypeException.
            case 23: {
                int code = parcel.readInt();
                try {
                    // Reading the field makes sure ChannelIdValue is initialised first.
                    Parcelable.Creator<ChannelIdValue> creator = ChannelIdValue.CREATOR;
                    for (ChannelIdValueType version : ChannelIdValueType.values()) {
                        if (code == version.code) {
                            return version;
                        }
                    }
                    throw new UnsupportedChannelIdValueTypeException(code);
                } catch (UnsupportedChannelIdValueTypeException e) {
                    throw new RuntimeException(e);
                }
            }
            // Ids 2, 3 and 4 hold an int and two strings. The constructor takes them as (id 3
            // string, id 2 int, id 4 string), so keep that argument order when changing fields.
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new ChannelIdValue(first, value, second);
            }
            // An int, a byte array, a string and a Transport list in ids 1–4, passed in id order.
            // The list is read through Transport.CREATOR and is null when absent.
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                byte[] bytes = null;
                String text = null;
                ArrayList transports = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            transports = ParcelReader.readTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new U2fKeyHandle(value, bytes, text, transports);
            }
            // Another bare-string kind with no header, where an unsupported protocol string
            // becomes a RuntimeException.
            case 26:
                try {
                    return U2fProtocolVersion.fromString(parcel.readString());
                } catch (UnsupportedProtocolException e) {
                    throw new RuntimeException(e);
                }
            // An int, a string, a byte array and a string in ids 1–4, passed to RegisterRequest in
            // id order.
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                String first = null;
                byte[] bytes = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new RegisterRequest(value, first, bytes, second);
            }
            // Seven optional fields in ids 2–8. Ids 2 and 3 are a boxed Integer and Double, so
            // absent values stay null instead of 0 or 0.0.
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                Integer number = null;
                Double decimal = null;
                Uri uri = null;
                ArrayList signRequests = null;
                ArrayList keyHandles = null;
                ChannelIdValue channelIdValue = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            number = ParcelReader.readInteger(header, parcel);
                            break;
                        case 3:
                            decimal = ParcelReader.readDouble(header, parcel);
                            break;
                        case 4:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Id 5 is a list of RegisterRequest and id 6 a list of RegisteredKey,
                            // each read with its element type's CREATOR.
                            signRequests = ParcelReader.readTypedList(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            keyHandles = ParcelReader.readTypedList(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            // The nested ChannelIdValue is read through its CREATOR, and the
                            // constructor receives null when id 7 is absent.
                            channelIdValue = (ChannelIdValue) ParcelReader.readParcelable(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new RegisterRequestParams(number, decimal, uri, signRequests, keyHandles, channelIdValue, text);
            }
            // Serves every kind outside 0–28, including negatives, reading a nested U2fKeyHandle
            // in id 2 and strings in ids 3 and 4. A new kind needs its own case above this one, or
            // its data will be read as a RegisteredKey record.
            default: {
                int end = ParcelReader.readHeader(parcel);
                U2fKeyHandle options = null;
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            options = (U2fKeyHandle) ParcelReader.readParcelable(parcel, header, U2fKeyHandle.CREATOR);
                            break;
                        case 3:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureEnd(end, parcel);
                return new RegisteredKey(options, first, second);
            }
        }
    }

    /**
     * Returns a typed array of the given length for the same kind-to-type mapping as
     * createFromParcel. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Each case must name the type built by the same case in createFromParcel. Otherwise,
        // storing a read element into the returned array would throw ArrayStoreException.
        switch (kind) {
            case 0:
                return new TokenBinding[size];
            case 1:
                return new Attachment[size];
            case 2:
                return new BooleanPayload[size];
            case 3:
                return new AttestationConveyancePreference[size];
            case 4:
                return new UvmEntries[size];
            case 5:
                return new UvmEntry[size];
            case 6:
                return new AuthenticationExtensionsClientOutputs[size];
            case 7:
                return new AuthenticationExtensions[size];
            case 8:
                return new AuthenticationExtensionsCredPropsOutputs[size];
            case 9:
                return new BytePairPayload[size];
            case 10:
                return new ByteFlagPayload[size];
            case 11:
                return new AuthenticatorAssertionResponse[size];
            case 12:
                return new AuthenticatorAttestationResponse[size];
            case 13:
                return new AuthenticatorErrorResponse[size];
            case 14:
                return new AuthenticatorSelectionCriteria[size];
            case 15:
                return new BrowserPublicKeyCredentialCreationOptions[size];
            case 16:
                return new BrowserPublicKeyCredentialRequestOptions[size];
            case 17:
                return new COSEAlgorithmIdentifier[size];
            case 18:
                return new CableAuthenticationData[size];
            case 19:
                return new CableAuthenticationExtension[size];
            case 20:
                return new EmptyPayload[size];
            case 21:
                return new ErrorCode[size];
            case 22:
                return new FidoAppIdExtension[size];
            case 23:
                return new ChannelIdValueType[size];
            case 24:
                return new ChannelIdValue[size];
            case 25:
                return new U2fKeyHandle[size];
            case 26:
                return new U2fProtocolVersion[size];
            case 27:
                return new RegisterRequest[size];
            case 28:
                return new RegisterRequestParams[size];
            // Mirrors createFromParcel's default: any kind outside 0–28 yields RegisteredKey
            // arrays.
            default:
                return new RegisteredKey[size];
        }
    }
}
