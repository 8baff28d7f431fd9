package payload;

/**
 * Stand-in for Volley's Response under the name app.compat2.CompatHolder passes on; the copy calls none
 * of its members.
 */
public final class PayloadException {
}
