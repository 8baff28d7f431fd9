/*
 * Asks the payment endpoint for active payment methods as soon as it is constructed, sending an
 * empty JSON body, and passes the reply to a ServerResponseHandler that holds this fetcher with
 * its context and listener.
 */
package app.sync;

import android.content.Context;

import org.json.JSONObject;

import app.callbacks.ServerResponseHandler;
import app.listeners.SyncCallback;

public final class PaymentMethodFetcher {
    public final Context context;
    public final SyncCallback listener;

    public PaymentMethodFetcher(Context context, SyncCallback listener) {
        this.context = context;
        this.listener = listener;
        ApiRequest request = new ApiRequest("https://pay-api.example/payment/activepaymethod.php", new JSONObject(), context);
        request.callback = new ServerResponseHandler(this, 5);
        request.send(1);
    }
}
