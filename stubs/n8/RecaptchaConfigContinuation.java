package n8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import app.subscription.WordBuilder;

/**
 * Stand-in for firebase-auth's reCAPTCHA config continuation (firebase-auth is not served here),
 * under the name the library copy in app.subscription.WordBuilder uses: the fetched config task is
 * kept in the cache (the builder's map) under its key.
 */
public final class RecaptchaConfigContinuation implements Continuation {
    public final WordBuilder cache;
    public final String key;

    public RecaptchaConfigContinuation(WordBuilder cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final Object then(Task task) {
        ((Map) cache.testWord).put(key, task);
        return task;
    }
}
