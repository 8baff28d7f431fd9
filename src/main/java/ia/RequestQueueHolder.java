package ia;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public final class RequestQueueHolder {
    // made at the first request and kept for every later one
    public static RequestQueue requestQueue;

    private RequestQueueHolder() {
    }

    // The request queue every network call goes through; each request's URL passes server(url).
    public static synchronized RequestQueue get(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, new HurlStack(RequestQueueHolder::server));
        }
        return requestQueue;
    }

    // With the system property myfuture.server set (e.g. http://127.0.0.1:8089), the URL's scheme,
    // host and port are replaced by it; unset, the URL stands.
    public static String server(String url) {
        String server = System.getProperty("myfuture.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (path < 0 ? "" : url.substring(path));
    }
}
