package di;

import javax.inject.Provider;

/**
 * Stand-in for datatransport's internal dagger Factory (a Provider) that app.compat2.CompatHolder
 * implements.
 */
public interface ValueFactory extends Provider {
}
