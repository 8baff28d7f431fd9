package factory;

import javax.inject.Provider;

/** Stand-in for datatransport's dagger Factory: a provider that builds a new value on each get(). */
public interface Factory extends Provider {
}
