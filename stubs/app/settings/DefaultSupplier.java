package app.settings;

/**
 * Stand-in for Gson's ObjectConstructor (Gson is not served here) as app.compat.DialogConfig implements
 * it under this name: makes an empty collection of the kind asked for.
 */
public interface DefaultSupplier {
    Object createCollection();
}
