package fontres;

/**
 * Stand-in for androidx.core's FontResourcesParserCompat.FontFileResourceEntry under the name
 * app.compat2.CompatHolder uses: one font file of a family.
 */
public final class FontFileResourceEntry {
    public int resourceId;
    public String fileName;
    public int weight;
    public boolean italic;
}
