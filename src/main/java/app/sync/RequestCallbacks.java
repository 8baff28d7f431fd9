package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallbacks implements c5.p_2, c5.o_2 {
    public final ApiRequest request;

    public RequestCallbacks(ApiRequest apiRequest) {
        this.request = apiRequest;
    }

    @Override
    public final void a(Object o) {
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
    public final void b(c5.q_2 errorResponse) {
        ApiRequest apiRequest = this.request;
        ResponseHandler responseHandler = apiRequest.callback;
        responseHandler.onError(errorResponse);
        System.out.println("error for url: " + apiRequest.url);
        if (errorResponse != null) {
            System.out.println("Error: " + errorResponse);
            c5.j_2 networkResponse = errorResponse.a;
            if (networkResponse != null) {
                System.out.println("Status Code " + networkResponse.a);
                System.out.println("Response Data " + networkResponse.b);
            }
            System.out.println("Cause: " + errorResponse.getCause());
            System.out.println("message: " + errorResponse.getMessage());
        }
    }
}
