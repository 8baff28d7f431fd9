/*
 * Checked exception naming the unknown value.
 */
package app.transport;

/** Stand-in for play-services-fido's Transport.UnsupportedTransportException. */
public final class UnsupportedTransportException extends Exception {
    public UnsupportedTransportException(String value) {
        super("unknown value " + value);
    }
}
