/*
 * Handles the login or registration reply and the student sync that follows it. onResponse shows
 * the server message and closes the progress dialog. Below status 400 it saves the user object to
 * accountPreferences and starts a StudentSync that reports back to a new LoginCallback. As a
 * SyncCallback, onConfirm and done() move on to AllStudentsActivity and finish the login screen.
 * done() does so only when RemoteConfigHelper has a cached value and the activity is not already
 * finishing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import app.listeners.SyncCallback;
import app.settings.RemoteConfigHelper;
import app.prefs.LoginPreferences;
import app.sync.ResponseHandler;
import app.sync.StudentSync;
import app.garvatix.StudentDatabase;
import quiz2.ScoreToast;
import com.android.volley.VolleyError;

import ke.co.myfuture.activities.AllStudentsActivity;
import ke.co.myfuture.activities.LoginActivity;

import org.json.JSONObject;

public final class LoginCallback implements SyncCallback, ResponseHandler {
    public final int mode;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, AllStudentsActivity.class));
        activity.finish();
    }

    @Override
    public void done() {
        // The isFinishing check keeps a second start of AllStudentsActivity from happening while
        // the screen is already closing.
        if (RemoteConfigHelper.hasCachedValue(activity) && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, AllStudentsActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Intrinsics.checkNotNullParameter(response, "response");
            System.out.println(response);
            ScoreToast scoreToast = new ScoreToast((Context) activity);
            // getString throws when message is absent, which happens before the dialog is
            // dismissed.
            scoreToast.setMessage(response.getString("message"));
            scoreToast.show();
            Dialog progressDialog = activity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (response.getInt("statusCode") < 400) {
                LoginPreferences attemptCounter = activity.accountPreferences;
                if (attemptCounter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("accountPreferences");
                    throw null;
                }
                JSONObject user = response.getJSONObject("user");
                Intrinsics.checkNotNullExpressionValue(user, "response.getJSONObject(\"user\")");
                attemptCounter.saveInfo(user);
                // Mode 0 stays 0 and every other mode becomes 1; for example, mode 5 gives 1.
                new StudentSync(StudentDatabase.companion.getInstance(activity), (Context) activity,
                        (SyncCallback) new LoginCallback(activity, mode == 0 ? 0 : 1));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onError(VolleyError errorResponse) {
        // Mode 0 gives no feedback and leaves any progress dialog open. Other modes close the
        // dialog and show a toast.
        switch (mode) {
            case 0:
                return;
            default: {
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "Could not register", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
