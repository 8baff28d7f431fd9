package app.settings;

/**
 * Stand-in for Gson's internal ObjectConstructor, as app.compat.CompatRoles implements
 * it under this name: makes an empty collection of the kind asked for.
 */
public interface DefaultSupplier {
    Object createCollection();
}
