package n1;

/**
 * Stand-in for Compose ui-text's platform typeface factory interface that app.compat.CompatRoles
 * declares under this name; its typeface makers are CompatRoles's static createTypeface and
 * createLegacyTypeface.
 */
public interface TypefaceFactory {
}
