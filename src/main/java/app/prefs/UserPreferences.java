/*
 * Opens the private "NoAccountPreferences" SharedPreferences file from a non-null Context,
 * alongside a "score" key name and a static RemoteConfigHelper shared by all instances.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.settings.RemoteConfigHelper;

public final class UserPreferences {
   public static final RemoteConfigHelper versionInfo =
      new RemoteConfigHelper(19, 0);
   public SharedPreferences prefs;
   public final String scoreKey = "score";

   public UserPreferences(Context context) {
      // Throws NullPointerException if context is null, and the next check throws again if
      // getSharedPreferences returns null.
      Intrinsics.checkNotNullParameter(context, "context");
      SharedPreferences sharedPreferences = context.getSharedPreferences("NoAccountPreferences", Context.MODE_PRIVATE);
      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
      prefs = sharedPreferences;
   }
}
