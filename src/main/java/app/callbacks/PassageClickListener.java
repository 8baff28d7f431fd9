/*
 * Dialog click handler that, for action 0 and for any other value alike, starts the main screen
 * and finishes the given activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import ke.co.myfuture.activities.MainActivityy;

public final class PassageClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Activity activity;

    public PassageClickListener(final Activity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final Activity first = this.activity;

                // Return to the main screen.
                first.startActivity(new Intent(first, MainActivityy.class));
                // Finishing the activity keeps back navigation from returning to it after the main
                // screen opens.
                first.finish();
                return;
            default:
                final Activity second = this.activity;

                // Return to the main screen.
                second.startActivity(new Intent(second, MainActivityy.class));
                second.finish();
        }
    }
}
