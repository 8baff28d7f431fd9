/*
 * Callback pair that RequestCallbacks calls with a parsed JSON reply or a Volley error.
 */
package app.sync;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseHandler {
    void onError(VolleyError error);

    void onResponse(JSONObject response) throws JSONException;
}
