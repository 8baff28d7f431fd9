package app.appset;

import java.util.ArrayList;

/**
 * Stand-in for play-services-measurement-api's AppMeasurementSdk (not served): client is its
 * measurement client, whose zza registers an event listener.
 */
public final class AppSetHolder {
    public final Client client = new Client();

    public static final class Client {
        public final ArrayList<AppSetCallback> listeners = new ArrayList<>();

        public final void zza(AppSetCallback listener) {
            this.listeners.add(listener);
        }
    }
}
