package app.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement flag registry (play-services-measurement is not served here) that
 * app.compat.CompatRoles's flag role reads before a flag: the flags registered so far.
 */
public final class FlagRegistry {
    public static final List flags = new ArrayList();

    private FlagRegistry() {
    }
}
