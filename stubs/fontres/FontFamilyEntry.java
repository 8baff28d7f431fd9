package fontres;

/**
 * Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under the name
 * app.compat2.CompatHolder uses: entries = its font files.
 */
public final class FontFamilyEntry {
    public FontFileResourceEntry[] entries;
}
