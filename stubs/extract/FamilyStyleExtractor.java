package extract;

import app.compat2.CompatHolder;

import font.StyleExtractor;

import fontres.FontFileResourceEntry;

/**
 * Stand-in for the StyleExtractor androidx.core's TypefaceCompatBaseImpl uses for a family's font
 * files: weight and italic flag of a FontFileResourceEntry.
 */
public final class FamilyStyleExtractor implements StyleExtractor {
    public final CompatHolder owner;
    public final int kind;

    public FamilyStyleExtractor(CompatHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getWeight(Object font) {
        return ((FontFileResourceEntry) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((FontFileResourceEntry) font).italic;
    }
}
