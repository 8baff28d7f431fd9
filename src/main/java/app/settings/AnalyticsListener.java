/*
 * Logs analytics events for a named app through the network manager's scheduler and hands HTTP
 * results back to that manager. The delegate must be set at construction, since both callbacks
 * read it.
 */
package app.settings;

import android.os.Bundle;
import android.text.TextUtils;

import jobs.EventJob;

import java.util.Map;

public final class AnalyticsListener implements EventCallback, ResponseCallback {
	public final NetworkManager delegate;

	public AnalyticsListener(NetworkManager delegate) {
		this.delegate = delegate;
	}

	/**
	 * Logs the event on the scheduler, or reports an error when no app id is known.
	 */
	@Override
	public final void logEvent(String name, String event, Bundle params) {
		NetworkManager manager = delegate;
		// An empty or null name drops the event. The error is written only when the manager has a
		// host, and only after that host's log passes its initialization check.
		if (TextUtils.isEmpty(name))
        {
            MeasurementHost host = manager.host;
            if (host != null) {
                MeasurementLog log = host.log;
                MeasurementHost.checkInitialized(log);
                log.error.logValue("AppId not known when logging event", event);
            }
            return;
        }

        manager.getScheduler().post(new EventJob(this, name, event, params, 7));
	}

	@Override
	public final void handleHttpResult(String url, int responseCode, Throwable exception, byte[] responseBytes, Map headers) {
		// Every argument is passed to the delegate unchanged, with no filtering by response code
		// or exception.
		delegate.onResponse(url, responseCode, exception, responseBytes, headers);
	}
}
