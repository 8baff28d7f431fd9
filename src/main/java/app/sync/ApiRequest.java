/*
 * Sends one JSON request through a shared Volley queue. The caller builds it with a URL, a context
 * and either a JSON body or a map of query parameters, sets callback, then calls send with a
 * Volley method code. send clears the queue's cache, folds any parameters into the URL, and
 * enqueues a JsonObjectRequest whose replies RequestCallbacks passes to callback.
 */
package app.sync;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import ia.RequestQueueHolder;

public final class ApiRequest {
    /**
     * Set by the caller after construction. RequestCallbacks reads it only when the reply or the
     * error is delivered.
     */
    public ResponseHandler callback;
    public final Context context;
    /**
     * Query parameters. send casts every key and every value to String. Null or empty leaves the
     * URL unchanged.
     */
    public Map params;
    public final JSONObject body;
    /**
     * send overwrites this with the URL that includes the query string, and the callbacks log that
     * value.
     */
    public String url;

    /**
     * Delegates with a null body, so these parameters travel only in the query string.
     */
    public ApiRequest(String url, HashMap map, Context context) {
        this(url, (JSONObject) null, context);
        this.params = map;

    }

    public final void send(int method) {
        System.out.println("fun send(method: Int) {");
        String methodLine = "Mehtod " + method;
        System.out.println(methodLine);
        RequestQueue queue = RequestQueueHolder.get(context);

        // Empty the queue's disk cache so every request goes to the network
        Cache cache = queue.getCache();
        synchronized (cache) {
            // Clearing drops every cached entry held by this queue, not only the entries for this
            // URL.
            cache.clear();
            VolleyLog.d("Cache cleared.");

        }
        System.out.println("==========================request===============================");
        JSONObject requestBody = this.body;
        System.out.println(requestBody);
        Map parms = this.params;
        // Example: a base URL with {count: "15"} becomes base?count=15. Uri.Builder encodes each
        // value.
        if (parms != null && !parms.isEmpty()) {
            Uri.Builder builder = Uri.parse(this.url).buildUpon();
            Map queryParams = this.params;
            Iterator iterator = queryParams.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }

            Uri uri = builder.build();
            this.url = uri.toString();
        }

        String finalUrl = this.url;
        System.out.println(finalUrl);
        RequestCallbacks listener = new RequestCallbacks(this);
        RequestCallbacks errorListener = new RequestCallbacks(this);

        // In Volley's Request.Method, 0 is GET and 1 is POST.
        JsonObjectRequest r = new JsonObjectRequest(method, this.url, this.body, listener, errorListener);
        // With zero retries, a failed attempt goes straight to the error listener.
        r.setRetryPolicy(new DefaultRetryPolicy(0, 0, 0.0F));
        queue.add(r);
    }

    /**
     * params stays null, so send leaves the URL as given.
     */
    public ApiRequest(String url, JSONObject body, Context context) {
        super();
        this.url = url;
        this.context = context;
        this.body = body;
    }

}
