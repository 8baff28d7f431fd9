package json;

/** Stand-in for Gson's JsonIOException, which the library copies throw (Gson is not in the build). */
public final class JsonIOException extends RuntimeException {
    public JsonIOException(String message) {
        super(message);
    }
}
