/*
 * Shows a centred message in a toast built from the plus_score layout, with its text view enlarged
 * to 22sp. Both constructors build the same view; the one taking an Activity uses the short
 * duration and the one taking a Context uses the long one. setMessage sets the label's text.
 */
package quiz2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ke.co.myfuture.R;

public final class ScoreToast extends Toast {

    public final TextView label;

    public ScoreToast(Activity activity) {
        super(activity);

        int margin = 0;

        LayoutInflater inflater = LayoutInflater.from(activity);
        View toastView = inflater.inflate(R.layout.plus_score, null);
        label = toastView.findViewById(R.id.textView);
        label.setTextSize(22f);
        label.setGravity(Gravity.CENTER);
        // Centres the toast with no offset.
        setGravity(Gravity.CENTER | Gravity.CENTER, 0, margin);
        setDuration(Toast.LENGTH_SHORT);
        setView(toastView);
    }

    public final void setMessage(String message) {
        label.setText(message);
    }

    public ScoreToast(Context context) {
        super(context);

        int margin = 0;

        LayoutInflater inflater = LayoutInflater.from(context);
        View toastView = inflater.inflate(R.layout.plus_score, null);
        label = toastView.findViewById(R.id.textView);
        label.setTextSize(22f);
        label.setGravity(Gravity.CENTER);
        setGravity(Gravity.CENTER | Gravity.CENTER, 0, margin);
        setDuration(Toast.LENGTH_LONG);
        setView(toastView);
    }
}
