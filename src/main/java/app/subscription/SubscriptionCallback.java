/*
 * Bridges a Volley request to a one-argument callback: a successful response, whatever its
 * content, invokes the callback with true, and any error invokes it with false. One class serves
 * as both the success listener and the error listener.
 */
package app.subscription;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.functions.Function1;

public final class SubscriptionCallback implements Response.Listener, Response.ErrorListener {
    public final Function1 callback;

    public SubscriptionCallback(UploadResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Function1 callback = this.callback;
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void onResponse(Object response) {
        Function1 callback = this.callback;
        callback.invoke(Boolean.TRUE);
    }
}
