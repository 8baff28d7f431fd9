package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import ke.co.myfuture.activities.ActivityPassage;
import ke.co.myfuture.activities.MainActivityy;

public final class PassageClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ActivityPassage activity;

    public PassageClickListener(final ActivityPassage activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.action) {
            case 0:
                final ActivityPassage first = this.activity;

                // Return to the main screen.
                first.startActivity(new Intent(first, MainActivityy.class));
                first.finish();
                return;
            default:
                final ActivityPassage second = this.activity;

                // Return to the main screen.
                second.startActivity(new Intent(second, MainActivityy.class));
                second.finish();
        }
    }
}
