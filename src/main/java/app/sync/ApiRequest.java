package app.sync;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class ApiRequest {
    public ResponseHandler callback;
    public final Context context;
    public Map params;
    public final JSONObject body;
    public String url;

    public ApiRequest(String url, HashMap map, Context context) {
        this(url, (JSONObject) null, context);
        this.params = map;

    }

    public final void send2(int method) {
        System.out.println("fun send(method: Int) {");
        String methodLine = "Mehtod " + method;
        System.out.println(methodLine);
        c5.n_2 queue = ia.q_2.k0(context);

        // Empty the queue's disk cache so every request goes to the network
        d5.d_2 cache = queue.e;
        synchronized (cache) {
            File[] files = cache.c.e().listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; ++i) {
                    File file = files[i];
                    file.delete();
                }
            }

            cache.a.clear();
            cache.b = 0L;
            c5.t_2.b("Cache cleared.");

        }
        System.out.println("==========================request===============================");
        JSONObject requestBody = this.body;
        System.out.println(requestBody);
        Map parms = this.params;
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

        FiveBytePayload r = new FiveBytePayload(method, this.url, this.body, listener, errorListener);
        r.y = new c5.e_2(0.0F, 0, 0);
        queue.a(r);
    }

    public ApiRequest(String url, JSONObject body, Context context) {
        super();
        this.url = url;
        this.context = context;
        this.body = body;
    }

}
