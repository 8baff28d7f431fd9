package notifications;

import compat.ChannelCompat;

/**
 * Channel preparation for EntryActivity's reminder channel, in the same prepare, create, configure
 * order as App's channels.
 */
public final class ChannelSupport {
    public static void prepare() {
        ChannelCompat.prepareChannel();
    }
}
