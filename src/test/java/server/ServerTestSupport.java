package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import ia.RequestQueueHolder;

/**
 * For tests: the stand-in server in-process on a free port with the app pointed at it, fresh app
 * singletons (the sandbox keeps static fields from test to test), and a wait that idles the main
 * looper, where Volley delivers its replies.
 */
public final class ServerTestSupport {
    public static StandInServer start() throws Exception {
        app.garvatix.TestDatabases.reset();
        if (RequestQueueHolder.requestQueue != null) {
            RequestQueueHolder.requestQueue.stop();
            RequestQueueHolder.requestQueue = null;
            app.subscription.SubscriptionUploadJob.uploadQueue = null;
        }
        StandInServer server = StandInServer.start(0);
        System.setProperty("myfuture.server", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Cancels what the app still has in its queue, waits for the sync threads it started and stops
     * the server: a reply or a thread's message that comes in after a test would otherwise reach the
     * app's callbacks during the next one.
     */
    public static void stop(StandInServer server) throws InterruptedException {
        if (RequestQueueHolder.requestQueue != null) {
            RequestQueueHolder.requestQueue.cancelAll(request -> true);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof app.sync2.SyncThread || thread instanceof app.sync.JsonParseThread || thread instanceof app.score.ScoreLoaderThread) {
                thread.join(10000);
            }
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** A request to the server as another device sends it. */
    public static JSONObject post(StandInServer server, String path, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
