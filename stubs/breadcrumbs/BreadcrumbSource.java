package breadcrumbs;

import crash.BreadcrumbHandler;

/**
 * Stand-in for Crashlytics' BreadcrumbSource (crashlytics is not served here): takes the handler
 * breadcrumbs go to.
 */
public interface BreadcrumbSource {
    void setEventReceiver(BreadcrumbHandler handler);
}
