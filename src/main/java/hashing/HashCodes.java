package hashing;

/**
 * A data class's hash step: adds a float's hash to the running hash and multiplies.
 */
public final class HashCodes {

    private HashCodes() {
    }

    public static int mixHash(float value, int hash, int factor) {
        return (hash + Float.hashCode(value)) * factor;
    }
}
