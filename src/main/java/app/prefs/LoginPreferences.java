/*
 * Wraps the LoginPreference file that holds the signed-in account. saveInfo stores the id, e-mail,
 * phone and the whole user JSON, and getStudent and parentId read them back.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.settings.RemoteConfigHelper;

public final class LoginPreferences {
   public static LoginPreferences instance;
   public static final RemoteConfigHelper versionInfo =
      new RemoteConfigHelper(18, 0);
   public final SharedPreferences prefs;

   public LoginPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("LoginPreference", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
      prefs = sharedPreferences;
   }

   /**
    * Returns null when nothing is saved or the saved text is empty. Text that is not valid JSON
    * makes sneakyThrow rethrow the JSONException unchecked.
    */
   public final JSONObject getStudent() {
      try {
         String login = prefs.getString("entire_login", "");
         if (login == null || login.length() == 0) {
            return null;
         }
         return new JSONObject(login);
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   /**
    * -1 means no account has been saved.
    */
   public final long parentId() {
      return prefs.getLong("id", -1L);
   }

   /**
    * Each value is applied in its own edit. If email or phoneNumber is absent, the JSONException
    * comes after the id, and maybe the email, are already stored, and entire_login is not updated.
    * The phone number is kept under the key phone.
    */
   public final void saveInfo(JSONObject user) throws JSONException {
      System.out.println("saveFullAccount");
      System.out.println(user);
      long id = user.getLong("id");
      SharedPreferences.Editor idEditor = prefs.edit();
      idEditor.putLong("id", id);
      idEditor.apply();
      String value = user.getString("email");
      Intrinsics.checkNotNullExpressionValue(value, "user.getString(\"email\")");
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("email", value);
      editor.apply();
      value = user.getString("phoneNumber");
      Intrinsics.checkNotNullExpressionValue(value, "user.getString(\"phoneNumber\")");
      editor = prefs.edit();
      editor.putString("phone", value);
      editor.apply();
      editor = prefs.edit();
      editor.putString("entire_login", user.toString());
      editor.apply();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
