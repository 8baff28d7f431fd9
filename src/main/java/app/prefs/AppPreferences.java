/*
 * Opens the private "GENERAL_PREFERENCE" SharedPreferences file from a non-null Context and reads
 * the stored current student id from it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
   public static AppPreferences instance;
   public final SharedPreferences prefs;

   public AppPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("GENERAL_PREFERENCE", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
      prefs = sharedPreferences;
   }

   /**
    * Returns 0 when no id has been saved under "current_student".
    */
   public final long getCurrentStudent() {
      return prefs.getLong("current_student", 0L);
   }
}
