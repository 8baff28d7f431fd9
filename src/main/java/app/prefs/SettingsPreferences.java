/*
 * Reads and writes single values in the SETTINGS_PREFERENCE file; the key fields name the entries
 * that callers use.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class SettingsPreferences {
   public final SharedPreferences prefs;
   public final String skipCountKey = "skip_question_count";
   public final String questionCountKey = "number_of_questions";
   public final String askAgainKey = "ask_book_again";
   public final String preferredBookKey = "prefered_book";

   public SettingsPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
      prefs = sharedPreferences;
   }

   /**
    * A key that was never saved reads as 0.
    */
   public final int getInt(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return prefs.getInt(key, 0);
   }

   /**
    * commit() writes to disk before it returns.
    */
   public final void saveInt(int value, String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences.Editor editor = prefs.edit();
      editor.putInt(key, value);
      editor.commit();
   }

   // True once the stored timestamp plus the interval lies in the past.
   public final boolean isDue(String key, long interval) {
      Intrinsics.checkNotNullParameter(key, "key");
      boolean expired;
      // A missing key counts as time 0, so it is due as soon as the current time passes the
      // interval. Example: with 1000 stored and an interval of 500, it is due at 1501 ms but not
      // at 1500.
      if (prefs.getLong(key, 0L) + interval < (new Date()).getTime()) {
         expired = true;
      } else {
         expired = false;
      }

      return expired;
   }
}
