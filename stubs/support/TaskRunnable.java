package support;

import com.android.volley.Response;

import request.NetworkRequest;

/**
 * Stand-in for Volley's private ExecutorDelivery.ResponseDeliveryRunnable: on the delivery executor it
 * marks the request done and runs the follow-up, if any.
 */
public final class TaskRunnable implements Runnable {
    public final NetworkRequest request;
    public final Response response;
    public final Runnable callback;
    public final int kind;

    public TaskRunnable(NetworkRequest request, Response response, Runnable callback, int kind, int variant) {
        this.request = request;
        this.response = response;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.addMarker("done");
        if (callback != null) {
            callback.run();
        }
    }
}
