/*
 * Dialog button handler for the main screen, where clickMode picks the action. 0 requests the
 * notification permission, 1 closes the activity, 2 opens the app's store page, 3 records the
 * verse flag and shows a VerseDialog, 4 shows that dialog without recording, and any other value
 * shares the app. The which argument is not read, so one instance acts the same for every button.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import db.VerseDialog;

import ke.co.myfuture.activities.MainActivityy;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int clickMode;
    public final MainActivityy activity;

    public MainDialogClickListener(MainActivityy mainActivityy, int clickMode) {
        this.clickMode = clickMode;
        this.activity = mainActivityy;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (clickMode) {

            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPermissionLauncher().launch("android.permission.POST_NOTIFICATIONS");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The market: link is tried first; if no activity can handle it, the
                // ActivityNotFoundException leads to the web page for the same package name.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT together
                // with MULTIPLE_TASK opens it as a separate task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The "verse" boolean is stored in the private "verse" preferences file before the
                // dialog opens; case 4 shows the same dialog without storing it.
                SharedPreferences.Editor edit = activity.getSharedPreferences("verse", Context.MODE_PRIVATE).edit();
                edit.putBoolean("verse", true);
                edit.apply();
                edit.commit();
                VerseDialog verseDialog = new VerseDialog(activity);
                // Not cancelable, so back presses and outside taps do not dismiss it.
                verseDialog.setCancelable(false);
                verseDialog.show();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VerseDialog dialog = new VerseDialog(activity);
                dialog.setCancelable(false);
                dialog.show();
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.shareApp();
                return;
        }
    }
}
