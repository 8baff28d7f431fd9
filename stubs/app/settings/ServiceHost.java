package app.settings;

/**
 * Stand-in for play-services-measurement's service host (not served): zzl gives its scheduler.
 */
public final class ServiceHost {
    public final ServiceScheduler scheduler = new ServiceScheduler();

    public ServiceScheduler zzl() {
        return scheduler;
    }
}
