package k4;

/**
 * The compiled data classes' hash step: adds a float's hash to the running hash and multiplies.
 */
public final class SqlFormat {

    private SqlFormat() {
    }

    public static int mixHash(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
