/*
 * Prints each message and stores it under install_message in the preferences chosen by the shared
 * InstallationHelper, so only the latest message is kept; apply() writes it in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.settings.InstallationHelper;

public final class InstallPreferences {
   public static final InstallationHelper helper =
      new InstallationHelper(19, 0);
   public final SharedPreferences prefs;

   public InstallPreferences(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      prefs = helper.getInstallPreferences(context);
   }

   public final void log(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      System.out.println(message);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString("install_message", message);
      editor.apply();
   }
}
