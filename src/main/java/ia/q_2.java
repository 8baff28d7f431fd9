package ia;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks the compiled Kotlin code calls under short names (they are Kotlin's own
 * Intrinsics), and the app's one Volley request queue.
 */
public final class q_2 {
    // made at the first request and kept for every later one
    public static RequestQueue requestQueue;

    private q_2() {
    }

    // Intrinsics.checkNotNullParameter
    public static void s(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    // Intrinsics.checkNotNullExpressionValue
    public static void r(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Intrinsics.checkNotNull
    public static void p(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // Intrinsics.throwUninitializedPropertyAccessException
    public static void A0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    // Intrinsics.areEqual
    public static boolean j(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // Intrinsics.compare
    public static int x(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    // The request queue every network call goes through; each request's URL passes server(url).
    public static synchronized RequestQueue k0(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, new HurlStack(q_2::server));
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
