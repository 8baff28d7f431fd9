package extract;

import app.compat2.CompatHolder;

import font.DialogClickListener;

import fontres.AttemptRepository;

/**
 * Stand-in for the StyleExtractor androidx.core's TypefaceCompatBaseImpl uses for a family's font
 * files: weight and italic flag of an AttemptRepository (FontFileResourceEntry).
 */
public final class FamilyStyleExtractor implements DialogClickListener {
    public final CompatHolder owner;
    public final int kind;

    public FamilyStyleExtractor(CompatHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public int getWeight(Object font) {
        return ((AttemptRepository) font).weight;
    }

    @Override
    public boolean isItalic(Object font) {
        return ((AttemptRepository) font).italic;
    }
}
