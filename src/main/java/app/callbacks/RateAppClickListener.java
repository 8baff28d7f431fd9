/*
 * Dialog button handler that, in clickMode 0, opens the store listing for the app's package; other
 * modes do nothing. activity must be a ButtonClickListener whose activity field holds a
 * FeedbackActivity, and that FeedbackActivity starts the intent.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import handlers.ButtonClickListener;

import ke.co.myfuture.activities.FeedbackActivity;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final int clickMode;
    public final Object activity;

    public RateAppClickListener(Object activity, int clickMode) {
        this.clickMode = clickMode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (clickMode) {

            case 0:
                ButtonClickListener buttonClickListener = (ButtonClickListener) activity;
                // The market: link is tried first, and the web page for the same package is opened
                // when no app handles that link.
                Uri uri = Uri.parse("market://details?id=" + ((FeedbackActivity) buttonClickListener.activity).getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // These flags keep the store screen off the back stack and open it in a separate
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    ((FeedbackActivity) ((ButtonClickListener) activity).activity).startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    ((FeedbackActivity) buttonClickListener.activity).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ((FeedbackActivity) buttonClickListener.activity).getPackageName())));
                }
                return;
            default:
                return;
        }
    }
}
