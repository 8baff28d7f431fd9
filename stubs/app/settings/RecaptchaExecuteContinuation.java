package app.settings;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

/**
 * Stand-in for firebase-auth's reCAPTCHA execute continuation (firebase-auth is not served here),
 * under the name the library copy in app.subscription.WordBuilder uses. It carries the action and
 * passes the config task on.
 */
public final class RecaptchaExecuteContinuation implements Continuation {
    public final RecaptchaAction action;

    public RecaptchaExecuteContinuation(RecaptchaAction action) {
        this.action = action;
    }

    @Override
    public final Object then(Task task) {
        return task;
    }
}
