/*
 * Adapts Volley's success and error listeners to the callback stored on an ApiRequest. It holds
 * only the request reference and reads callback at delivery time, so a callback set after
 * construction is still used. A success reply is logged and passed on as a JSONObject. An error is
 * passed to the handler first and logged afterwards.
 */
package app.sync;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallbacks implements Response.Listener, Response.ErrorListener {
    public final ApiRequest request;

    public RequestCallbacks(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public final void onResponse(Object o) {
        // JsonObjectRequest delivers a JSONObject here.
        JSONObject response = (JSONObject) o;
        ApiRequest apiRequest = this.request;
        System.out.println("response for url: " + apiRequest.url);
        try {
            System.out.println(response);
            ResponseHandler responseHandler = apiRequest.callback;
            responseHandler.onResponse(response);
            System.out.println("-------------------------------------------------end request-------------------------------------------");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError errorResponse) {
        ApiRequest apiRequest = this.request;
        ResponseHandler responseHandler = apiRequest.callback;
        // The handler runs before any logging, including any follow-up request it sends.
        responseHandler.onError(errorResponse);
        System.out.println("error for url: " + apiRequest.url);
        if (errorResponse != null) {
            System.out.println("Error: " + errorResponse);
            NetworkResponse networkResponse = errorResponse.networkResponse;
            // Volley leaves networkResponse null when no HTTP response was received, such as on a
            // timeout or a failed connection.
            if (networkResponse != null) {
                System.out.println("Status Code " + networkResponse.statusCode);
                System.out.println("Response Data " + networkResponse.data);
            }
            System.out.println("Cause: " + errorResponse.getCause());
            System.out.println("message: " + errorResponse.getMessage());
        }
    }
}
