package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseHandler {
    void onError(c5.q_2 error);

    void onResponse(JSONObject response) throws JSONException;
}
