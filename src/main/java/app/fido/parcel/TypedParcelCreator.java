/*
 * Rebuilds objects from Android Parcels for one fixed type index per creator instance, and
 * newArray returns typed arrays for the same index. Most branches walk a run of field records.
 * Each record starts with an int header whose low 16 bits pick the field, and the matching reader
 * takes the value; ids a branch does not know go to its inner default. Locals start at null, zero
 * or false, so a missing field reaches the constructor with that value, and a repeated field keeps
 * its last value. The string branches (10, 11, 25, 27 and the outer default) instead read one bare
 * string, map it to a value and rethrow any checked parse failure as RuntimeException.
 */
package app.fido.parcel;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.activity.result.d_2;

import com.google.android.gms.common.ConnectionResult;
import app.common.TwoIntTextFlagPayload;
import app.common.GoogleCertificatesLookupQuery;
import app.common.GoogleCertificatesQuery;
import com.google.android.gms.common.Feature;

import com.google.android.gms.fido.common.Transport;
import app.parcel.zzgx;

import app.response.FieldMappingDictionaryEntry;
import app.response.FastJsonResponseField;
import app.response.FieldMappingDictionary;
import app.response.FieldMapPair;
import app.response.SafeParcelResponse;

import app.transport.UnsupportedTransportException;

import java.util.ArrayList;

import app.parcel.TokenBindingStatus;
import app.parcel.UnsupportedTokenBindingStatusException;
import app.parcel.AuthenticationExtensions;
import app.parcel.PublicKeyCredentialCreationOptions;
import app.parcel.PublicKeyCredentialRequestOptions;
import app.parcel.PublicKeyCredential;
import app.parcel.AuthenticatorSelectionCriteria;
import app.parcel.TokenBinding;
import app.parcel.PublicKeyCredentialType;
import app.parcel.UnsupportedPublicKeyCredTypeException;
import app.parcel.AuthenticatorErrorResponse;
import app.parcel.PublicKeyCredentialUserEntity;
import app.parcel.UserVerificationRequirement;
import app.parcel.NestedPayloadA;
import app.parcel.NestedPayloadB;
import app.parcel.NestedPayloadC;
import app.parcel.NestedPayloadD;
import app.parcel.NestedPayloadE;
import app.parcel.NestedPayloadF;
import app.parcel.NestedPayloadG;
import app.parcel.NestedPayloadH;
import app.parcel.UnsupportedResidentKeyRequirementException;
import app.parcel.ResidentKeyRequirement;
import app.parcel.PublicKeyCredentialParameters;
import app.parcel.PublicKeyCredentialRpEntity;
import app.parcel.PublicKeyCredentialDescriptor;
import app.parcel.UnsupportedUserVerificationRequirementException;

// One creator shared by many parcelable types; the type index selects which one is built.
public final class TypedParcelCreator implements Parcelable.Creator {
	/**
	 * Fixed at construction. In both createFromParcel and newArray, 0 to 28 pick a specific type,
	 * and every other value, negatives included, picks the UserVerificationRequirement branch.
	 */
	public final int type;

	/**
	 * There is no range check here, so an out-of-range index is accepted and later sent to the
	 * default branches.
	 */
	public TypedParcelCreator(int type) { this.type = type; }

	/**
	 * Each branch builds and returns one object. The branches differ only in field ids, readers
	 * and constructor order, so a new type needs a branch here and a matching line in newArray.
	 */
	@Override
	public final Object createFromParcel(Parcel parcel) {
		switch (type) {
			case 0: {
				int first = 0;
				String text = null;
				int second = 0;
				// The loop stops once dataPosition reaches end. readInt alone moves the position
				// forward by four bytes each pass, so every pass makes progress.
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					// The char cast keeps the low 16 bits as the field id, so a header of
					// 0x00040002 selects field 2. The full header, high bits included, is still
					// passed to the reader.
					switch ((char) header) {
						case 1: {
							first = d_2.w0(header, parcel);
							break;
						}
						case 2: {
							text = d_2.J(header, parcel);
							break;
						}
						case 3: {
							second = d_2.w0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// Field 2's text sits between the ints from fields 1 and 3 in the constructor.
				return new IntTextIntPayload(first, text, second);
			}
			// The attestation, assertion and error responses each arrive as nested parcelables
			// read with their own CREATOR, and any that is absent stays null.
			case 20: {
				String id = null;
				String credentialType = null;
				byte[] rawId = null;
				app.parcel.AuthenticatorAttestationResponse credentialResponse = null;
				app.parcel.AuthenticatorAssertionResponse assertionResponse = null;
				AuthenticatorErrorResponse errorResponse = null;
				app.parcel.AuthenticationExtensionsClientOutputs responseData = null;
				String attachment = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							id = d_2.J(header, parcel);
							break;
						}
						case 2: {
							credentialType = d_2.J(header, parcel);
							break;
						}
						case 3: {
							rawId = d_2.F(header, parcel);
							break;
						}
						case 4: {
							credentialResponse = (app.parcel.AuthenticatorAttestationResponse) d_2.I(parcel, header, app.parcel.AuthenticatorAttestationResponse.CREATOR);
							break;
						}
						case 5: {
							assertionResponse = (app.parcel.AuthenticatorAssertionResponse) d_2.I(parcel, header, app.parcel.AuthenticatorAssertionResponse.CREATOR);
							break;
						}
						case 6: {
							errorResponse = (AuthenticatorErrorResponse) d_2.I(parcel, header, AuthenticatorErrorResponse.CREATOR);
							break;
						}
						case 7: {
							responseData = (app.parcel.AuthenticationExtensionsClientOutputs) d_2.I(parcel, header, app.parcel.AuthenticationExtensionsClientOutputs.CREATOR);
							break;
						}
						case 8: {
							attachment = d_2.J(header, parcel);
							break;
						}
						case 9: {
							// Field 9 is read but not used.
							d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// Fields 1 to 8 are passed in id order, with nothing from field 9.
				return new PublicKeyCredential(id, credentialType, rawId, credentialResponse, assertionResponse, errorResponse, responseData, attachment);
			}
			// FieldMapPair items (this case) sit inside FieldMappingDictionaryEntry (case 3),
			// which sits inside FieldMappingDictionary (case 2), so these three branches read one
			// nested structure.
			case 1: {
				String text = null;
				int number = 0;
				FastJsonResponseField converter = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							number = d_2.w0(header, parcel);
							break;
						}
						case 2: {
							text = d_2.J(header, parcel);
							break;
						}
						case 3: {
							converter = (FastJsonResponseField) d_2.I(parcel, header, FastJsonResponseField.CREATOR);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The ids run number, text, converter, but the constructor takes them in reverse:
				// converter, text, number.
				return new FieldMapPair(converter, text, number);
			}
			case 2: {
				int number = 0;
				String text = null;
				int end = d_2.Q0(parcel);
				ArrayList list = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							number = d_2.w0(header, parcel);
							break;
						}
						case 2: {
							// Each list element is built with FieldMappingDictionaryEntry.CREATOR,
							// and the list stays null if field 2 never appears.
							list = d_2.M(parcel, header, FieldMappingDictionaryEntry.CREATOR);
							break;
						}
						case 3: {
							text = d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The list is field 2 but the last argument, after the text from field 3.
				return new FieldMappingDictionary(number, text, list);
			}
			case 3: {
				int number = 0;
				String text = null;
				int end = d_2.Q0(parcel);
				ArrayList list = null;
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							number = d_2.w0(header, parcel);
							break;
						}
						case 2: {
							text = d_2.J(header, parcel);
							break;
						}
						case 3: {
							list = d_2.M(parcel, header, FieldMapPair.CREATOR);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// Here the constructor order matches the ids: number, text, then the FieldMapPair
				// list.
				return new FieldMappingDictionaryEntry(number, text, list);
			}
			case 4: {
				int number = 0;
				FieldMappingDictionary payload = null;
				Parcel rawParcel = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							number = d_2.w0(header, parcel);
							break;
						}
						case 2: {
							// Copy the raw bytes of this field into a separate parcel.
							int size = d_2.A0(header, parcel);
							int start = parcel.dataPosition();
							// A zero size leaves rawParcel null and obtains no copy parcel.
							if (size == 0) {
								rawParcel = null;
								break;
							} else {
								Parcel copy = Parcel.obtain();
								// appendFrom copies exactly size bytes starting at start into the
								// fresh parcel.
								copy.appendFrom(parcel, start, size);
								// Moving the position past the copied bytes lines the loop up with
								// the next header.
								parcel.setDataPosition(start + size);
								rawParcel = copy;
								break;
							}
						}
						case 3: {
							payload = (FieldMappingDictionary) d_2.I(parcel, header, FieldMappingDictionary.CREATOR);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The copied parcel is not recycled here. It is passed into the SafeParcelResponse
				// along with the dictionary from field 3.
				return new SafeParcelResponse(number, rawParcel, payload);
			}
			// Field 2 gives the ConnectionResult's first argument, followed by the PendingIntent
			// from field 3 and the message from field 4.
			case 5: {
				PendingIntent intent = null;
				String message = null;
				int first = 0;
				int second = 0;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							first = d_2.w0(header, parcel);
							break;
						}
						case 2: {
							second = d_2.w0(header, parcel);
							break;
						}
						case 3: {
							intent = (PendingIntent) d_2.I(parcel, header, PendingIntent.CREATOR);
							break;
						}
						case 4: {
							message = d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new ConnectionResult(second, intent, message);
			}
			case 6: {
				String name = null;
				// This starts at -1 rather than 0, so a Feature parcel without field 3 is built
				// with -1.
				long value = -1L;
				int number = 0;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							name = d_2.J(header, parcel);
							break;
						}
						case 2: {
							number = d_2.w0(header, parcel);
							break;
						}
						case 3: {
							value = d_2.y0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new Feature(name, number, value);
			}
			case 7: {
				boolean flag1 = false;
				boolean flag2 = false;
				boolean flag3 = false;
				boolean flag4 = false;
				String name = null;
				IBinder binder = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							name = d_2.J(header, parcel);
							break;
						}
						case 2: {
							flag1 = d_2.s0(header, parcel);
							break;
						}
						case 3: {
							flag2 = d_2.s0(header, parcel);
							break;
						}
						case 4: {
							binder = d_2.v0(header, parcel);
							break;
						}
						case 5: {
							flag3 = d_2.s0(header, parcel);
							break;
						}
						case 6: {
							flag4 = d_2.s0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The arguments follow field ids 1 to 6: name, the flags from 2 and 3, the binder,
				// then the flags from 5 and 6.
				return new GoogleCertificatesLookupQuery(name, flag1, flag2, binder, flag3, flag4);
			}
			case 8: {
				int first = 0;
				String text = null;
				boolean flag = false;
				int second = 0;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							flag = d_2.s0(header, parcel);
							break;
						}
						case 2: {
							text = d_2.J(header, parcel);
							break;
						}
						case 3: {
							first = d_2.w0(header, parcel);
							break;
						}
						case 4: {
							second = d_2.w0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// Field 1's flag goes last, the ints from fields 3 and 4 go first, and the text
				// goes third.
				return new TwoIntTextFlagPayload(first, second, text, flag);
			}
			case 9: {
				String name = null;
				IBinder binder = null;
				boolean flag1 = false;
				boolean flag2 = false;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							name = d_2.J(header, parcel);
							break;
						}
						case 2: {
							binder = d_2.v0(header, parcel);
							break;
						}
						case 3: {
							flag1 = d_2.s0(header, parcel);
							break;
						}
						case 4: {
							flag2 = d_2.s0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The arguments follow field ids 1 to 4 in order.
				return new GoogleCertificatesQuery(name, binder, flag1, flag2);
			}
			case 10: {
				// There are no field headers here. The value is a bare string from readString,
				// handed to Transport.a.
				String value = parcel.readString();
				try {
					return Transport.a(value);
				} catch (UnsupportedTransportException e) {
					// Wrapping is needed because createFromParcel declares no checked exceptions,
					// so a failed parse leaves as an unchecked RuntimeException.
					throw new RuntimeException(e);
				}
			}
			case 11: {
				// Same bare-string pattern as case 10, parsed by ResidentKeyRequirement.parse.
				String value = parcel.readString();
				try {
					return ResidentKeyRequirement.parse(value);
				} catch (UnsupportedResidentKeyRequirementException e) {
					throw new RuntimeException(e);
				}
			}
			// Cases 12 to 15 each read one field 1: a boolean for 12, 14 and 15, and a long for
			// 13. A parcel without it gives false or 0.
			case 12: {
				boolean flag = false;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							flag = d_2.s0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadH(flag);
			}
			case 13: {
				long value = 0L;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							value = d_2.y0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadF(value);
			}
			case 14: {
				boolean flag = false;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							flag = d_2.s0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadE(flag);
			}
			case 15: {
				boolean flag = false;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							flag = d_2.s0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadA(flag);
			}
			// A single text field 1 goes to NestedPayloadG and stays null when absent.
			case 16: {
				String text = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							text = d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadG(text);
			}
			// Fields 1 to 3 are byte arrays turned into zzgx values, and field 4 is an int.
			case 17: {
				zzgx first = null;
				zzgx second = null;
				zzgx third = null;
				int number = 0;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							byte[] bytes = d_2.F(header, parcel);
							// A null array stays null and is not passed to zzgx.zzl. Otherwise the
							// whole array, from offset 0 for its full length, is passed.
							first = bytes == null ? null : zzgx.zzl(bytes, 0, bytes.length);
							break;
						}
						case 2: {
							byte[] bytes = d_2.F(header, parcel);
							second = bytes == null ? null : zzgx.zzl(bytes, 0, bytes.length);
							break;
						}
						case 3: {
							byte[] bytes = d_2.F(header, parcel);
							third = bytes == null ? null : zzgx.zzl(bytes, 0, bytes.length);
							break;
						}
						case 4: {
							number = d_2.w0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadD(first, second, third, number);
			}
			case 18: {
				byte[][] byteArrays = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							// An array of byte arrays: a count followed by each array.
							int size = d_2.A0(header, parcel);
							int start = parcel.dataPosition();
							if (size == 0) {
								byteArrays = null;
								// continue resumes the outer while loop, which here has the same
								// effect as break because nothing follows the switch.
								continue;
							}
							// The count comes first inside the field, then one createByteArray per
							// element. A count of 2 makes a two-slot outer array and two reads.
							int count = parcel.readInt();
							// A negative count makes this allocation throw
							// NegativeArraySizeException.
							byte[][] arrays = new byte[count][];
							for (int index = 0; index < count; index++) {
								arrays[index] = parcel.createByteArray();
							}
							// Jumping to start + size puts the position just past this field
							// whatever the inner reads used, so the next header stays aligned.
							parcel.setDataPosition(start + size);
							byteArrays = arrays;
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadB(byteArrays);
			}
			// Field ids start at 2, so a header with id 1 goes to the default branch like any
			// unknown id. Cases 21 to 24 and 26 share this layout.
			case 19: {
				PublicKeyCredentialRpEntity rpEntity = null;
				PublicKeyCredentialUserEntity userEntity = null;
				byte[] bytes = null;
				ArrayList parameters = null;
				// The boxed Double and Integer locals start null, so an absent field 6 or 9
				// reaches the constructor as null rather than 0.
				Double number = null;
				ArrayList transports = null;
				AuthenticatorSelectionCriteria criteria = null;
				Integer integer = null;
				TokenBinding record = null;
				String text1 = null;
				AuthenticationExtensions extensions = null;
				String text2 = null;
				ResultReceiver receiver = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2: {
							rpEntity = (PublicKeyCredentialRpEntity) d_2.I(parcel, header, PublicKeyCredentialRpEntity.CREATOR);
							break;
						}
						case 3: {
							userEntity = (PublicKeyCredentialUserEntity) d_2.I(parcel, header, PublicKeyCredentialUserEntity.CREATOR);
							break;
						}
						case 4: {
							bytes = d_2.F(header, parcel);
							break;
						}
						case 5: {
							parameters = d_2.M(parcel, header, PublicKeyCredentialParameters.CREATOR);
							break;
						}
						case 6: {
							number = d_2.u0(header, parcel);
							break;
						}
						case 7: {
							// Despite the local name, this list is built with
							// PublicKeyCredentialDescriptor.CREATOR.
							transports = d_2.M(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
							break;
						}
						case 8: {
							criteria = (AuthenticatorSelectionCriteria) d_2.I(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
							break;
						}
						case 9: {
							integer = d_2.x0(header, parcel);
							break;
						}
						case 10: {
							record = (TokenBinding) d_2.I(parcel, header, TokenBinding.CREATOR);
							break;
						}
						case 11: {
							text1 = d_2.J(header, parcel);
							break;
						}
						case 12: {
							extensions = (AuthenticationExtensions) d_2.I(parcel, header, AuthenticationExtensions.CREATOR);
							break;
						}
						case 13: {
							text2 = d_2.J(header, parcel);
							break;
						}
						case 14: {
							receiver = (ResultReceiver) d_2.I(parcel, header, ResultReceiver.CREATOR);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The thirteen arguments follow field ids 2 to 14 in order.
				return new PublicKeyCredentialCreationOptions(rpEntity, userEntity, bytes, parameters, number, transports, criteria, integer, record, text1, extensions, text2, receiver);
			}
			case 21: {
				byte[] bytes = null;
				String text = null;
				ArrayList transports = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2: {
							text = d_2.J(header, parcel);
							break;
						}
						case 3: {
							bytes = d_2.F(header, parcel);
							break;
						}
						case 4: {
							// Each list element is built with Transport.CREATOR, which is case
							// 10's bare-string format only if that creator is one of these
							// instances.
							transports = d_2.M(parcel, header, Transport.CREATOR);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The text from field 2 comes before the bytes from field 3, and the Transport
				// list comes last.
				return new PublicKeyCredentialDescriptor(text, bytes, transports);
			}
			case 22: {
				String text = null;
				Integer integer = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2: {
							text = d_2.J(header, parcel);
							break;
						}
						case 3: {
							integer = d_2.x0(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The Integer from field 3 stays null when absent, not 0.
				return new PublicKeyCredentialParameters(text, integer);
			}
			case 23: {
				byte[] bytes = null;
				Double number = null;
				String text1 = null;
				ArrayList transports = null;
				Integer integer = null;
				TokenBinding record = null;
				String text2 = null;
				AuthenticationExtensions extensions = null;
				// The boxed Long starts null, so an absent field 10 reaches the constructor as
				// null.
				Long longValue = null;
				String text3 = null;
				ResultReceiver receiver = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2: {
							bytes = d_2.F(header, parcel);
							break;
						}
						case 3: {
							number = d_2.u0(header, parcel);
							break;
						}
						case 4: {
							text1 = d_2.J(header, parcel);
							break;
						}
						case 5: {
							transports = d_2.M(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
							break;
						}
						case 6: {
							integer = d_2.x0(header, parcel);
							break;
						}
						case 7: {
							record = (TokenBinding) d_2.I(parcel, header, TokenBinding.CREATOR);
							break;
						}
						case 8: {
							text2 = d_2.J(header, parcel);
							break;
						}
						case 9: {
							extensions = (AuthenticationExtensions) d_2.I(parcel, header, AuthenticationExtensions.CREATOR);
							break;
						}
						case 10: {
							longValue = d_2.z0(header, parcel);
							break;
						}
						case 11: {
							text3 = d_2.J(header, parcel);
							break;
						}
						case 12: {
							ResultReceiver resultReceiver = (ResultReceiver) d_2.I(parcel, header, ResultReceiver.CREATOR);
							receiver = resultReceiver;
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The eleven arguments follow field ids 2 to 12 in order.
				return new PublicKeyCredentialRequestOptions(bytes, number, text1, transports, integer, record, text2, extensions, longValue, text3, receiver);
			}
			case 24: {
				String second = null;
				String third = null;
				String first = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2: {
							first = d_2.J(header, parcel);
							break;
						}
						case 3: {
							second = d_2.J(header, parcel);
							break;
						}
						case 4: {
							third = d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// Whatever the declaration order of the locals, field 2 becomes the first
				// argument, 3 the second and 4 the third.
				return new PublicKeyCredentialRpEntity(first, second, third);
			}
			case 25: {
				// Same bare-string pattern as case 10, parsed by TokenBindingStatus.parse.
				String value = parcel.readString();
				try {
					return TokenBindingStatus.parse(value);
				} catch (UnsupportedTokenBindingStatusException e) {
					throw new RuntimeException(e);
				}
			}
			case 26: {
				String first = null;
				String second = null;
				String third = null;
				byte[] bytes = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 2: {
							bytes = d_2.F(header, parcel);
							break;
						}
						case 3: {
							first = d_2.J(header, parcel);
							break;
						}
						case 4: {
							second = d_2.J(header, parcel);
							break;
						}
						case 5: {
							third = d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				// The bytes from field 2 go last, and the strings from fields 3 to 5 go first in
				// id order.
				return new PublicKeyCredentialUserEntity(first, second, third, bytes);
			}
			case 27: {
				String value = parcel.readString();
				// A null from readString is replaced before parsing here, unlike cases 10, 11 and
				// 25, which pass the string as read.
				if (value == null) {
					value = "";
				}
				try {
					return PublicKeyCredentialType.parse(value);
				} catch (UnsupportedPublicKeyCredTypeException e) {
					throw new RuntimeException(e);
				}
			}
			// A single text field 1 goes to NestedPayloadC and stays null when absent.
			case 28: {
				String text = null;
				int end = d_2.Q0(parcel);
				while (parcel.dataPosition() < end) {
					int header = parcel.readInt();
					switch ((char) header) {
						case 1: {
							text = d_2.J(header, parcel);
							break;
						}
						default:
							d_2.J0(header, parcel);
							break;
					}
				}
				d_2.R(end, parcel);
				return new NestedPayloadC(text);
			}
			// Reached for any type outside 0 to 28, so an unexpected index reads a string here
			// rather than failing on the index itself.
			default: {
				// Look the value up by its wire name.
				String value = parcel.readString();
				try {
					// A linear scan over values() compares each wireName and returns the first
					// match. With no match, the loop ends and the exception below is thrown, which
					// the catch then wraps.
					for (UserVerificationRequirement knownValue : UserVerificationRequirement.values())
						if (value.equals(knownValue.wireName)) return knownValue;
					throw new UnsupportedUserVerificationRequirementException(value);
				} catch (UnsupportedUserVerificationRequirementException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Each index must name the class that createFromParcel returns for it, because storing an
	 * object of another class in the returned array throws ArrayStoreException. The default line
	 * matches the default branch there.
	 */
	@Override
	public final Object[] newArray(int size) {
		switch (type) {
			case 0: return new IntTextIntPayload[size];
			case 1: return new FieldMapPair[size];
			case 2: return new FieldMappingDictionary[size];
			case 3: return new FieldMappingDictionaryEntry[size];
			case 4: return new SafeParcelResponse[size];
			case 5: return new ConnectionResult[size];
			case 6: return new Feature[size];
			case 7: return new GoogleCertificatesLookupQuery[size];
			case 8: return new TwoIntTextFlagPayload[size];
			case 9: return new GoogleCertificatesQuery[size];
			case 10: return new Transport[size];
			case 11: return new ResidentKeyRequirement[size];
			case 12: return new NestedPayloadH[size];
			case 13: return new NestedPayloadF[size];
			case 14: return new NestedPayloadE[size];
			case 15: return new NestedPayloadA[size];
			case 16: return new NestedPayloadG[size];
			case 17: return new NestedPayloadD[size];
			case 18: return new NestedPayloadB[size];
			case 19: return new PublicKeyCredentialCreationOptions[size];
			case 20: return new PublicKeyCredential[size];
			case 21: return new PublicKeyCredentialDescriptor[size];
			case 22: return new PublicKeyCredentialParameters[size];
			case 23: return new PublicKeyCredentialRequestOptions[size];
			case 24: return new PublicKeyCredentialRpEntity[size];
			case 25: return new TokenBindingStatus[size];
			case 26: return new PublicKeyCredentialUserEntity[size];
			case 27: return new PublicKeyCredentialType[size];
			case 28: return new NestedPayloadC[size];
			default: return new UserVerificationRequirement[size];
		}
	}
}
