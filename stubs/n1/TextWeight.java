package n1;

/**
 * Stand-in for Compose ui-text's FontWeight as app.compat.CompatRoles's typeface role uses it under
 * this name: a weight from 1 to 1000, NORMAL being 400.
 */
public final class TextWeight {
    public static final TextWeight NORMAL = new TextWeight(400);
    public final int weight;

    public TextWeight(int weight) {
        this.weight = weight;
    }
}
