/*
 * Makes sure this installation is registered with the server before later sync steps run. All the
 * work happens in the constructor. If no install id is stored, it posts the platform and a version
 * number to the install endpoint and hands the reply to a ServerResponseHandler. Otherwise it
 * calls listener.done() at once.
 */
package app.sync;

import android.content.Context;

import org.json.JSONObject;

import app.callbacks.ServerResponseHandler;
import app.listeners.SyncCallback;
import app.prefs.InstallPreferences;

public final class InstallRegistrar {
    public final Context context;
    public final SyncCallback listener;

    public InstallRegistrar(Context activity, SyncCallback listener) {
        this.context = activity;
        this.listener = listener;

        try {
            // Register this installation with the server when no install id is stored yet
            if (new InstallPreferences(activity).prefs.getLong("install_id", -1L) <= 0L) {
                JSONObject json = new JSONObject();
                json.put("platform", "android");
                json.put("version", 120);

                ApiRequest installRequest = new ApiRequest("https://service-one.example/interaction/install/add", json, activity);
                // In this branch nothing here calls listener.done(). Completion is left to the
                // handler, which receives this registrar and code 2.
                installRequest.callback = new ServerResponseHandler(this, 2);
                installRequest.send(1);
            } else {
                listener.done();
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException. rethrow lets it propagate
            // unchanged, without wrapping and without a throws clause.
            throw rethrow(thrown);
        }

    }

    /**
     * The unchecked cast to the type parameter T turns the throw into an unchecked one. The return
     * type exists only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
