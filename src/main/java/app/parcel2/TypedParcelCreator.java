/*
 * Rebuilds Android Parcel data into one of thirty object kinds: type values 0 through 28, plus a
 * fallback for any other value. The int chosen at construction decides what both createFromParcel
 * and newArray produce, and nothing else is stored, so one instance serves one type. Most branches
 * follow one pattern. They obtain an end bound, read an int header per field and dispatch on its
 * low 16 bits as a field id, then store the value in a local that starts at a default and build
 * the object from those locals after the loop. Branches 12 through 17 instead read fixed
 * positional data or hand the parcel to the target type's own constructor or factory. newArray
 * repeats the same switch, so each type number maps to the same class in both methods.
 */
package app.parcel2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.d_2;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzaft;
import com.google.android.material.datepicker.MonthRecord;

import java.util.ArrayList;

import app.auth.ErrorInfo;
import app.auth.NamedValue;
import app.auth.OwnerRef;
import app.auth.Record;
import app.auth.ScopeInfo;
import app.auth.TokenHolder;

import com.google.android.gms.common.ConnectionResult;

import app.entry.ParcelEntry;

import app.results.SignInResponse;
import app.results.IntentResult;
import app.results.ListHolder;
import app.results.SignInRequest;

import app.session.AccountInfo;
import app.session.ActionPayload;
import app.session.ContactInfo;
import app.session.CredentialInfo;
import app.session.ItemGroup;
import app.session.PairList;
import app.session.ResultBundle;
import app.session.TimeRange;

import app.settings.AuthRequestData;
import app.settings.BundleWrapper;
import app.settings.ConfigRecord;
import app.settings.ExtrasWrapper;
import app.settings.MeasurementInfo;
import app.settings.TimedValue;
import app.settings.TokenInfo;

import app.state.ParcelReader;

/**
 * Implements the raw Parcelable.Creator interface, so both methods return plain Object and
 * Object[]. A caller that casts the result to a class other than the one its type selects gets a
 * ClassCastException.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
   // Selects which parcelable type this creator builds.
   public final int type;

   /**
    * Any int is accepted here. Values outside 0 to 28, negatives included, select the Record
    * fallback in both methods.
    */
   public TypedParcelCreator(int type) {
      this.type = type;
   }

   /**
    * Reading starts at the parcel's current data position, which this method never resets, so the
    * caller must place the parcel at the start of this object's data. Only local variables are
    * used, so concurrent calls on one instance share no state here.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch (this.type) {
         // SignRequestParams format: field ids 2 to 8, with id 1 and ids above 8 not read by this
         // branch.
         case 0: {
            // end bounds the header loop below: headers are read only while dataPosition() is
            // below it.
            int end = d_2.Q0(parcel);
            // Every local in this branch is a boxed or reference type starting at null, so a field
            // missing from the parcel reaches the constructor as null rather than as a zero value.
            Integer integerField2 = null;
            Double doubleField3 = null;
            Uri uri = null;
            byte[] bytes = null;
            ArrayList payloads = null;
            ChannelIdValue channelIdValue = null;
            String stringField8 = null;

            // Fields may arrive in any order, because each header is dispatched on its own. If an
            // id occurs twice, the later value overwrites the earlier one.
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Casting the int header to char keeps only its low 16 bits, and those bits pick
               // the field, while the full header, upper bits included, is still passed to the
               // reader call. For example, header 0x00100003 selects case 3.
               switch ((char)header) {
                  case 2:
                     integerField2 = d_2.x0(header, parcel);
                     break;
                  case 3:
                     doubleField3 = d_2.u0(header, parcel);
                     break;
                  case 4:
                     uri = (Uri)d_2.I(parcel, header, Uri.CREATOR);
                     break;
                  case 5:
                     bytes = d_2.F(header, parcel);
                     break;
                  case 6:
                     // Id 6 is a list built with RegisteredKey.CREATOR, while id 7 is a single
                     // ChannelIdValue decoded through its own CREATOR and cast.
                     payloads = d_2.M(parcel, header, RegisteredKey.CREATOR);
                     break;
                  case 7:
                     channelIdValue = (ChannelIdValue)d_2.I(parcel, header, ChannelIdValue.CREATOR);
                     break;
                  case 8:
                     stringField8 = d_2.J(header, parcel);
                     break;
                  // Ids this branch does not list, such as 1 or 9, are passed to d_2.J0 together
                  // with their header instead of being stored.
                  default:
                     d_2.J0(header, parcel);
               }
            }

            // Every header-loop branch calls d_2.R with its end bound after the loop and before
            // constructing the object.
            d_2.R(end, parcel);
            // Constructor arguments follow ascending field-id order, 2 through 8.
            return new SignRequestParams(integerField2, doubleField3, uri, bytes, payloads, channelIdValue, stringField8);
         }
         // AuthRequestData nests one MeasurementInfo at id 4 and three TokenInfo values at ids 8,
         // 10 and 12, each decoded through that class's CREATOR. Primitive fields default to 0 or
         // false when absent.
         case 1: {
            int end = d_2.Q0(parcel);
            long longField5 = 0L;
            long longField9 = 0L;
            long longField11 = 0L;
            boolean flagField6 = false;
            String stringField2 = null;
            String stringField3 = null;
            MeasurementInfo measurementField4 = null;
            String stringField7 = null;
            TokenInfo tokenField8 = null;
            TokenInfo tokenField10 = null;
            TokenInfo tokenField12 = null;

            // Same header loop as the branch above. The three long fields at ids 5, 9 and 11
            // interleave with the TokenInfo ids, so their ids must stay distinct from the
            // nested-object ids.
            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     stringField3 = d_2.J(header, parcel);
                     break;
                  case 4:
                     measurementField4 = (MeasurementInfo)d_2.I(parcel, header, MeasurementInfo.CREATOR);
                     break;
                  case 5:
                     longField5 = d_2.y0(header, parcel);
                     break;
                  case 6:
                     flagField6 = d_2.s0(header, parcel);
                     break;
                  case 7:
                     stringField7 = d_2.J(header, parcel);
                     break;
                  case 8:
                     tokenField8 = (TokenInfo)d_2.I(parcel, header, TokenInfo.CREATOR);
                     break;
                  case 9:
                     longField9 = d_2.y0(header, parcel);
                     break;
                  case 10:
                     tokenField10 = (TokenInfo)d_2.I(parcel, header, TokenInfo.CREATOR);
                     break;
                  case 11:
                     longField11 = d_2.y0(header, parcel);
                     break;
                  case 12:
                     tokenField12 = (TokenInfo)d_2.I(parcel, header, TokenInfo.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // Arguments run in ascending id order 2 through 12, alternating long and TokenInfo
            // values from id 8 onward.
            return new AuthRequestData(stringField2, stringField3, measurementField4, longField5, flagField6, stringField7, tokenField8, longField9, tokenField10, longField11, tokenField12);
         }
         // ExtrasWrapper format: a single Bundle at id 1. Any other id goes to d_2.J0, and a
         // parcel without id 1 yields a wrapper holding null.
         case 2: {
            Bundle bundle = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // With only one field, an if on the low 16 bits replaces the switch used elsewhere.
               if ((char)header != 1) {
                  d_2.J0(header, parcel);
               } else {
                  bundle = d_2.E(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new ExtrasWrapper(bundle);
         }
         // Same shape as the ExtrasWrapper branch, but the Bundle comes from id 2. An id-1 field
         // here goes to d_2.J0, so the two formats are not interchangeable.
         case 3: {
            Bundle bundle = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 2) {
                  d_2.J0(header, parcel);
               } else {
                  bundle = d_2.E(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new BundleWrapper(bundle);
         }
         // TokenInfo format: strings at ids 2 and 4, a BundleWrapper nested at id 3 and decoded
         // through BundleWrapper.CREATOR, and a long at id 5 that stays 0 when absent.
         case 4: {
            int end = d_2.Q0(parcel);
            long longField5 = 0L;
            String stringField2 = null;
            BundleWrapper bundleField3 = null;
            String stringField4 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     bundleField3 = (BundleWrapper)d_2.I(parcel, header, BundleWrapper.CREATOR);
                     break;
                  case 4:
                     stringField4 = d_2.J(header, parcel);
                     break;
                  case 5:
                     longField5 = d_2.y0(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new TokenInfo(stringField2, bundleField3, stringField4, longField5);
         }
         // TimedValue format: field ids start at 1 here, and each of the three fields keeps its
         // null or 0 default when missing.
         case 5: {
            int intField3 = 0;
            String stringField1 = null;
            long longField2 = 0L;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     longField2 = d_2.y0(header, parcel);
                     break;
                  case 3:
                     intField3 = d_2.w0(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // The constructor receives ids 1, 2 and 3 in order, even though the locals were
            // declared in a different order.
            return new TimedValue(stringField1, longField2, intField3);
         }
         // MeasurementInfo format: ids 4, 5 and 8 use boxed Long, Float and Double so that an
         // absent field stays null, while the int at id 1 and the long at id 3 default to 0.
         case 6: {
            int end = d_2.Q0(parcel);
            long longField3 = 0L;
            int intField1 = 0;
            String stringField2 = null;
            Long longField4 = null;
            Float floatField5 = null;
            String stringField6 = null;
            String stringField7 = null;
            Double doubleField8 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     intField1 = d_2.w0(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     longField3 = d_2.y0(header, parcel);
                     break;
                  case 4:
                     // Id 4 is read by d_2.z0 into a boxed Long, unlike id 3 above, which d_2.y0
                     // reads into a primitive long.
                     longField4 = d_2.z0(header, parcel);
                     break;
                  case 5:
                     // A zero-sized field means the float is absent.
                     int size = d_2.A0(header, parcel);
                     if (size == 0) {
                        floatField5 = null;
                     } else {
                        // For a nonzero size, d_2.X0 is called with the size and 4, the byte width
                        // of a Java float, and then readFloat takes the value directly from the
                        // parcel.
                        d_2.X0(parcel, size, 4);
                        floatField5 = parcel.readFloat();
                     }
                     break;
                  case 6:
                     stringField6 = d_2.J(header, parcel);
                     break;
                  case 7:
                     stringField7 = d_2.J(header, parcel);
                     break;
                  case 8:
                     doubleField8 = d_2.u0(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // Arguments follow id order 1 through 8.
            return new MeasurementInfo(intField1, stringField2, longField3, longField4, floatField5, stringField6, stringField7, doubleField8);
         }
         // ConfigRecord has the widest format, ids 2 to 36. Ids 17, 20 and 33 are not read by this
         // branch, so headers carrying them go to d_2.J0 like any unknown id.
         case 7: {
            int end = d_2.Q0(parcel);
            // Several defaults here are not zero. longField11 starts at Integer.MIN_VALUE, widened
            // to the long -2147483648, and intField30 starts at 100. Flags 9 and 16 start true,
            // and strings 25, 26, 31 and 36 start as empty strings, not null. A parcel lacking
            // those ids passes these values to the constructor unchanged.
            long longField11 = Integer.MIN_VALUE;
            long longField6 = 0L;
            long longField7 = 0L;
            long longField13 = 0L;
            long longField14 = 0L;
            long longField22 = 0L;
            long longField29 = 0L;
            long longField34 = 0L;
            String stringField25 = "";
            String stringField26 = "";
            String stringField31 = "";
            String stringField36 = "";
            boolean flagField10 = false;
            int intField15 = 0;
            boolean flagField18 = false;
            boolean flagField28 = false;
            int intField32 = 0;
            int intField30 = 100;
            boolean flagField9 = true;
            boolean flagField16 = true;
            // The remaining reference fields start at null, and the remaining primitives at 0 or
            // false.
            String stringField2 = null;
            String stringField3 = null;
            String stringField4 = null;
            String stringField5 = null;
            String stringField8 = null;
            String stringField12 = null;
            String stringField19 = null;
            // flagField21 is a boxed Boolean and stays null when id 21 is missing, unlike the
            // primitive flags around it.
            Boolean flagField21 = null;
            ArrayList listField23 = null;
            String stringField24 = null;
            String stringField27 = null;
            String stringField35 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     stringField3 = d_2.J(header, parcel);
                     break;
                  case 4:
                     stringField4 = d_2.J(header, parcel);
                     break;
                  case 5:
                     stringField5 = d_2.J(header, parcel);
                     break;
                  case 6:
                     longField6 = d_2.y0(header, parcel);
                     break;
                  case 7:
                     longField7 = d_2.y0(header, parcel);
                     break;
                  case 8:
                     stringField8 = d_2.J(header, parcel);
                     break;
                  case 9:
                     flagField9 = d_2.s0(header, parcel);
                     break;
                  case 10:
                     flagField10 = d_2.s0(header, parcel);
                     break;
                  case 11:
                     longField11 = d_2.y0(header, parcel);
                     break;
                  case 12:
                     stringField12 = d_2.J(header, parcel);
                     break;
                  case 13:
                     longField13 = d_2.y0(header, parcel);
                     break;
                  case 14:
                     longField14 = d_2.y0(header, parcel);
                     break;
                  case 15:
                     intField15 = d_2.w0(header, parcel);
                     break;
                  case 16:
                     flagField16 = d_2.s0(header, parcel);
                     break;
                  case 18:
                     flagField18 = d_2.s0(header, parcel);
                     break;
                  case 19:
                     stringField19 = d_2.J(header, parcel);
                     break;
                  case 21:
                     // Id 21 is read with d_2.t0 into a Boolean, while every other flag in this
                     // branch uses d_2.s0 into a primitive boolean.
                     flagField21 = d_2.t0(header, parcel);
                     break;
                  case 22:
                     longField22 = d_2.y0(header, parcel);
                     break;
                  case 23:
                     // Id 23 is a list read with d_2.K, which takes no element creator, unlike the
                     // CREATOR-based list reads in other branches.
                     listField23 = d_2.K(header, parcel);
                     break;
                  case 24:
                     stringField24 = d_2.J(header, parcel);
                     break;
                  case 25:
                     // Reading id 25, 26, 31 or 36 replaces its empty-string default with whatever
                     // d_2.J returns for that field.
                     stringField25 = d_2.J(header, parcel);
                     break;
                  case 26:
                     stringField26 = d_2.J(header, parcel);
                     break;
                  case 27:
                     stringField27 = d_2.J(header, parcel);
                     break;
                  case 28:
                     flagField28 = d_2.s0(header, parcel);
                     break;
                  case 29:
                     longField29 = d_2.y0(header, parcel);
                     break;
                  case 30:
                     intField30 = d_2.w0(header, parcel);
                     break;
                  case 31:
                     stringField31 = d_2.J(header, parcel);
                     break;
                  case 32:
                     intField32 = d_2.w0(header, parcel);
                     break;
                  case 34:
                     longField34 = d_2.y0(header, parcel);
                     break;
                  case 35:
                     stringField35 = d_2.J(header, parcel);
                     break;
                  case 36:
                     stringField36 = d_2.J(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // The 32 arguments follow ascending id order and skip the unread ids 17, 20 and 33.
            // Any new field needs both a case above and a slot in this call at its matching
            // position.
            return new ConfigRecord(
               stringField2,
               stringField3,
               stringField4,
               stringField5,
               longField6,
               longField7,
               stringField8,
               flagField9,
               flagField10,
               longField11,
               stringField12,
               longField13,
               longField14,
               intField15,
               flagField16,
               flagField18,
               stringField19,
               flagField21,
               longField22,
               listField23,
               stringField24,
               stringField25,
               stringField26,
               stringField27,
               flagField28,
               longField29,
               intField30,
               stringField31,
               intField32,
               longField34,
               stringField35,
               stringField36
            );
         }
         // IntentResult format: two ints that default to 0, and an Intent decoded with the
         // platform's Intent.CREATOR that stays null when id 3 is absent.
         case 8: {
            int intField1 = 0;
            int intField2 = 0;
            Intent intent = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     intField1 = d_2.w0(header, parcel);
                     break;
                  case 2:
                     intField2 = d_2.w0(header, parcel);
                     break;
                  case 3:
                     intent = (Intent)d_2.I(parcel, header, Intent.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new IntentResult(intField1, intField2, intent);
         }
         // ListHolder format: a list at id 1 read with d_2.K, and a string at id 2.
         case 9: {
            String stringField2 = null;
            ArrayList listField1 = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     listField1 = d_2.K(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // The id-2 string is passed first and the id-1 list second, which is the reverse of id
            // order.
            return new ListHolder(stringField2, listField1);
         }
         // SignInRequest format: an int at id 1 and a ResolveAccountRequest at id 2, decoded with
         // that class's CREATOR.
         case 10: {
            ResolveAccountRequest requestField2 = null;
            int intField1 = 0;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     intField1 = d_2.w0(header, parcel);
                     break;
                  case 2:
                     requestField2 = (ResolveAccountRequest)d_2.I(parcel, header, ResolveAccountRequest.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new SignInRequest(intField1, requestField2);
         }
         // SignInResponse format: an int at id 1, a ConnectionResult at id 2 and a
         // ResolveAccountResponse at id 3. Either object stays null if its id is absent.
         case 11: {
            ResolveAccountResponse responseField3 = null;
            ConnectionResult connectionField2 = null;
            int intField1 = 0;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     intField1 = d_2.w0(header, parcel);
                     break;
                  case 2:
                     connectionField2 = (ConnectionResult)d_2.I(parcel, header, ConnectionResult.CREATOR);
                     break;
                  case 3:
                     responseField3 = (ResolveAccountResponse)d_2.I(parcel, header, ResolveAccountResponse.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new SignInResponse(intField1, connectionField2, responseField3);
         }
         // Types 12 and 13 hand the parcel straight to the target class's constructor, with no end
         // bound or header loop in this method.
         case 12:
            return new ParcelReader(parcel);
         case 13:
            return new ParcelEntry(parcel);
         // No headers in this branch: it reads a fixed sequence of three MonthRecord values, then
         // a DateValidator, then an int. Each readParcelable uses the class loader of its declared
         // class. The data must appear in exactly this order, because nothing here checks ids.
         case 14: {
            MonthRecord start = (MonthRecord)parcel.readParcelable(MonthRecord.class.getClassLoader());
            MonthRecord endMonth = (MonthRecord)parcel.readParcelable(MonthRecord.class.getClassLoader());
            MonthRecord openAt = (MonthRecord)parcel.readParcelable(MonthRecord.class.getClassLoader());
            com.google.android.material.datepicker.CalendarConstraints.DateValidator validator = (com.google.android.material.datepicker.CalendarConstraints.DateValidator)parcel.readParcelable(
               com.google.android.material.datepicker.CalendarConstraints.DateValidator.class.getClassLoader()
            );
            int intValue = parcel.readInt();
            // The reads come in the order start, end, openAt, validator, but the arguments put
            // validator before openAt. Reordering either the reads or the arguments changes which
            // value lands in which slot.
            return new com.google.android.material.datepicker.CalendarConstraintsRecord(start, endMonth, validator, openAt, intValue);
         }
         case 15:
            // A single long is read and handed to DateValidatorPointForward.from, so this type
            // takes one 8-byte long from the parcel at this point.
            return com.google.android.material.datepicker.DateValidatorPointForward.from(parcel.readLong());
         case 16:
            // Java evaluates arguments left to right, so the first int read becomes the first
            // argument of MonthRecord.a and the second int read becomes its second.
            return MonthRecord.a(parcel.readInt(), parcel.readInt());
         case 17:
            // Like types 12 and 13, type 17 passes the parcel itself to TimeModelRecord's
            // constructor.
            return new com.google.android.material.timepicker.TimeModelRecord(parcel);
         // CredentialInfo format: a zzafm at id 1, and AccountInfo at id 2 as a single value and
         // at id 5 as a list. Nested TimeRange, ScopeInfo and PairList objects sit at ids 9, 11
         // and 12. The list at id 13 is built with zzaft.CREATOR, while the list at id 6 goes
         // through d_2.K with no creator.
         case 18: {
            int end = d_2.Q0(parcel);
            boolean flagField10 = false;
            zzafm tokenField1 = null;
            AccountInfo accountField2 = null;
            String stringField3 = null;
            String stringField4 = null;
            ArrayList accountsField5 = null;
            ArrayList listField6 = null;
            String stringField7 = null;
            // flagField8 is a boxed Boolean that stays null when id 8 is missing, while
            // flagField10 is primitive and defaults to false.
            Boolean flagField8 = null;
            TimeRange timeField9 = null;
            ScopeInfo scopeField11 = null;
            PairList pairsField12 = null;
            ArrayList listField13 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     tokenField1 = (zzafm)d_2.I(parcel, header, zzafm.CREATOR);
                     break;
                  case 2:
                     accountField2 = (AccountInfo)d_2.I(parcel, header, AccountInfo.CREATOR);
                     break;
                  case 3:
                     stringField3 = d_2.J(header, parcel);
                     break;
                  case 4:
                     stringField4 = d_2.J(header, parcel);
                     break;
                  case 5:
                     accountsField5 = d_2.M(parcel, header, AccountInfo.CREATOR);
                     break;
                  case 6:
                     listField6 = d_2.K(header, parcel);
                     break;
                  case 7:
                     stringField7 = d_2.J(header, parcel);
                     break;
                  case 8:
                     flagField8 = d_2.t0(header, parcel);
                     break;
                  case 9:
                     timeField9 = (TimeRange)d_2.I(parcel, header, TimeRange.CREATOR);
                     break;
                  case 10:
                     flagField10 = d_2.s0(header, parcel);
                     break;
                  case 11:
                     scopeField11 = (ScopeInfo)d_2.I(parcel, header, ScopeInfo.CREATOR);
                     break;
                  case 12:
                     pairsField12 = (PairList)d_2.I(parcel, header, PairList.CREATOR);
                     break;
                  case 13:
                     listField13 = d_2.M(parcel, header, zzaft.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // Arguments run in id order 1 through 13.
            return new CredentialInfo(tokenField1, accountField2, stringField3, stringField4, accountsField5, listField6, stringField7, flagField8, timeField9, flagField10, scopeField11, pairsField12, listField13);
         }
         // TimeRange format: two longs at ids 1 and 2, each 0 when absent.
         case 19: {
            long longField1 = 0L;
            long longField2 = 0L;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     longField1 = d_2.y0(header, parcel);
                     break;
                  case 2:
                     longField2 = d_2.y0(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new TimeRange(longField1, longField2);
         }
         // ItemGroup format: Record and OwnerRef lists at ids 1 and 6, each built with its class's
         // CREATOR. Between them sit a ContactInfo, a string, a ScopeInfo and a CredentialInfo.
         case 20: {
            int end = d_2.Q0(parcel);
            ArrayList recordsField1 = null;
            ContactInfo contactField2 = null;
            String stringField3 = null;
            ScopeInfo scopeField4 = null;
            CredentialInfo credentialField5 = null;
            ArrayList ownersField6 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     recordsField1 = d_2.M(parcel, header, Record.CREATOR);
                     break;
                  case 2:
                     contactField2 = (ContactInfo)d_2.I(parcel, header, ContactInfo.CREATOR);
                     break;
                  case 3:
                     stringField3 = d_2.J(header, parcel);
                     break;
                  case 4:
                     scopeField4 = (ScopeInfo)d_2.I(parcel, header, ScopeInfo.CREATOR);
                     break;
                  case 5:
                     credentialField5 = (CredentialInfo)d_2.I(parcel, header, CredentialInfo.CREATOR);
                     break;
                  case 6:
                     ownersField6 = d_2.M(parcel, header, OwnerRef.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new ItemGroup(recordsField1, contactField2, stringField3, scopeField4, credentialField5, ownersField6);
         }
         // ContactInfo format: two strings, Record and OwnerRef lists, and a CredentialInfo at id
         // 5. Any field missing from the parcel is null.
         case 21: {
            int end = d_2.Q0(parcel);
            String stringField1 = null;
            String stringField2 = null;
            ArrayList recordsField3 = null;
            ArrayList ownersField4 = null;
            CredentialInfo credentialField5 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     recordsField3 = d_2.M(parcel, header, Record.CREATOR);
                     break;
                  case 4:
                     ownersField4 = d_2.M(parcel, header, OwnerRef.CREATOR);
                     break;
                  case 5:
                     credentialField5 = (CredentialInfo)d_2.I(parcel, header, CredentialInfo.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new ContactInfo(stringField1, stringField2, recordsField3, ownersField4, credentialField5);
         }
         // PairList format: a Record list at id 1 and an OwnerRef list at id 2. Either list is
         // null if its id is absent.
         case 22: {
            ArrayList recordsField1 = null;
            ArrayList ownersField2 = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     recordsField1 = d_2.M(parcel, header, Record.CREATOR);
                     break;
                  case 2:
                     ownersField2 = d_2.M(parcel, header, OwnerRef.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new PairList(recordsField1, ownersField2);
         }
         // ResultBundle format: two strings and a flag at ids 1 to 3. The locals are declared out
         // of order, but the constructor receives them in id order.
         case 23: {
            boolean flagField3 = false;
            String stringField2 = null;
            String stringField1 = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     flagField3 = d_2.s0(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new ResultBundle(stringField1, stringField2, flagField3);
         }
         // ActionPayload format: a CredentialInfo, a ResultBundle and a ScopeInfo at ids 1 to 3,
         // each through its own CREATOR.
         case 24: {
            CredentialInfo credentialField1 = null;
            ResultBundle resultField2 = null;
            ScopeInfo scopeField3 = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     credentialField1 = (CredentialInfo)d_2.I(parcel, header, CredentialInfo.CREATOR);
                     break;
                  case 2:
                     resultField2 = (ResultBundle)d_2.I(parcel, header, ResultBundle.CREATOR);
                     break;
                  case 3:
                     scopeField3 = (ScopeInfo)d_2.I(parcel, header, ScopeInfo.CREATOR);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new ActionPayload(credentialField1, resultField2, scopeField3);
         }
         // AccountInfo format: seven strings and one flag at ids 1 to 8. Only the flag at id 7 is
         // primitive, so it defaults to false.
         case 25: {
            int end = d_2.Q0(parcel);
            boolean flagField7 = false;
            String stringField1 = null;
            String stringField2 = null;
            String stringField3 = null;
            String stringField4 = null;
            String stringField5 = null;
            String stringField6 = null;
            String stringField8 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     stringField3 = d_2.J(header, parcel);
                     break;
                  case 4:
                     stringField4 = d_2.J(header, parcel);
                     break;
                  case 5:
                     stringField5 = d_2.J(header, parcel);
                     break;
                  case 6:
                     stringField6 = d_2.J(header, parcel);
                     break;
                  case 7:
                     flagField7 = d_2.s0(header, parcel);
                     break;
                  case 8:
                     stringField8 = d_2.J(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // Arguments pass ids 1 and 2, then 5, 4 and 3, then 6, 7 and 8. The middle three
            // strings go in reverse id order, so the third argument is the id-5 string.
            return new AccountInfo(stringField1, stringField2, stringField5, stringField4, stringField3, stringField6, flagField7, stringField8);
         }
         // TokenHolder format: a single string at id 1. A parcel without it yields a holder built
         // with null.
         case 26: {
            String stringField1 = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  d_2.J0(header, parcel);
               } else {
                  stringField1 = d_2.J(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new TokenHolder(stringField1);
         }
         // NamedValue format: two strings at ids 1 and 2, passed in that order.
         case 27: {
            String stringField1 = null;
            String stringField2 = null;
            int end = d_2.Q0(parcel);

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            return new NamedValue(stringField1, stringField2);
         }
         // ErrorInfo format: id 3 is not read here and goes to d_2.J0.
         case 28: {
            int end = d_2.Q0(parcel);
            boolean flagField5 = false;
            String stringField1 = null;
            String stringField2 = null;
            String stringField4 = null;
            String stringField6 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 4:
                     stringField4 = d_2.J(header, parcel);
                     break;
                  case 5:
                     flagField5 = d_2.s0(header, parcel);
                     break;
                  case 6:
                     stringField6 = d_2.J(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // The constructor receives the id 1, 2, 4 and 6 strings first and the id-5 flag last.
            return new ErrorInfo(stringField1, stringField2, stringField4, stringField6, flagField5);
         }
         // Every type value outside 0 to 28 lands here and builds a Record. newArray's default
         // branch does the same, so the two methods stay consistent for unknown types.
         default: {
            int end = d_2.Q0(parcel);
            long longField3 = 0L;
            String stringField1 = null;
            String stringField2 = null;
            String stringField4 = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1:
                     stringField1 = d_2.J(header, parcel);
                     break;
                  case 2:
                     stringField2 = d_2.J(header, parcel);
                     break;
                  case 3:
                     longField3 = d_2.y0(header, parcel);
                     break;
                  case 4:
                     stringField4 = d_2.J(header, parcel);
                     break;
                  default:
                     d_2.J0(header, parcel);
               }
            }

            d_2.R(end, parcel);
            // The id-3 long is the first argument, ahead of the id-1, id-2 and id-4 strings.
            return new Record(longField3, stringField1, stringField2, stringField4);
         }
      }
   }

   /**
    * Returns a new typed array of the requested length with every slot null. A negative size
    * throws NegativeArraySizeException.
    */
   @Override
   public final Object[] newArray(int size) {
      // Each case must name the same class as the matching branch of createFromParcel, so that an
      // array from here can hold the objects that method returns for the same type.
      switch (this.type) {
         case 0:
            return new SignRequestParams[size];
         case 1:
            return new AuthRequestData[size];
         case 2:
            return new ExtrasWrapper[size];
         case 3:
            return new BundleWrapper[size];
         case 4:
            return new TokenInfo[size];
         case 5:
            return new TimedValue[size];
         case 6:
            return new MeasurementInfo[size];
         case 7:
            return new ConfigRecord[size];
         case 8:
            return new IntentResult[size];
         case 9:
            return new ListHolder[size];
         case 10:
            return new SignInRequest[size];
         case 11:
            return new SignInResponse[size];
         case 12:
            return new ParcelReader[size];
         case 13:
            return new ParcelEntry[size];
         case 14:
            // Types 14, 15 and 17 produce arrays of the fully qualified Material date and time
            // classes, matching the objects their createFromParcel branches return.
            return new com.google.android.material.datepicker.CalendarConstraintsRecord[size];
         case 15:
            return new com.google.android.material.datepicker.DateValidatorPointForward[size];
         case 16:
            return new MonthRecord[size];
         case 17:
            return new com.google.android.material.timepicker.TimeModelRecord[size];
         case 18:
            return new CredentialInfo[size];
         case 19:
            return new TimeRange[size];
         case 20:
            return new ItemGroup[size];
         case 21:
            return new ContactInfo[size];
         case 22:
            return new PairList[size];
         case 23:
            return new ResultBundle[size];
         case 24:
            return new ActionPayload[size];
         case 25:
            return new AccountInfo[size];
         case 26:
            return new TokenHolder[size];
         case 27:
            return new NamedValue[size];
         case 28:
            return new ErrorInfo[size];
         default:
            return new Record[size];
      }
   }
}
