package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import ke.co.myfuture.activities.ActivityBroken;
import ke.co.myfuture.activities.MainActivityy;

public final class ExitClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ActivityBroken activity;

    public ExitClickListener(final ActivityBroken activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final ActivityBroken first = this.activity;

                // Return to the main screen.
                first.startActivity(new Intent(first, MainActivityy.class));
                first.finish();
                return;
            default:
                final ActivityBroken second = this.activity;

                // Return to the main screen.
                second.startActivity(new Intent(second, MainActivityy.class));
                second.finish();
        }
    }
}
