package events;

import android.os.Bundle;

/**
 * Stand-in for Crashlytics' AnalyticsEventReceiver (crashlytics is not served here): gets the
 * analytics events that are recorded as breadcrumbs.
 */
public interface EventReceiver {
    void recordBreadcrumb(Bundle params, String name);
}
