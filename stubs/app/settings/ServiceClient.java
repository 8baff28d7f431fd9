package app.settings;

import android.os.Looper;

/**
 * Stand-in for play-services-measurement's service client (not served): whether it is connected to
 * the measurement service, its log, and disconnecting, all on its worker thread.
 */
public class ServiceClient {
    public final MeasurementLog log = new MeasurementLog();
    public Looper workerLooper;
    public boolean connected;

    public void checkOnWorkerThread() {
        if (workerLooper != null && Looper.myLooper() != workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public MeasurementLog getLog() {
        return log;
    }

    public void disconnect() {
        connected = false;
    }
}
