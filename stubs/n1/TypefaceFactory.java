package n1;

/**
 * Stand-in for Compose ui-text's platform typeface factory interface that app.compat.DialogConfig
 * declares under this name; its typeface makers are DialogConfig's static createTypeface and
 * createLegacyTypeface.
 */
public interface TypefaceFactory {
}
