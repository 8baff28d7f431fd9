package request;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Volley Request's private delivery state under the names app.compat2.CompatHolder uses:
 * lock = mLock, responseDelivered = mResponseDelivered; addMarker records the event.
 */
public class NetworkRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();

    public void addMarker(String tag) {
        markers.add(tag);
    }
}
