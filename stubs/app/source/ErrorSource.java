package app.source;

/**
 * Stand-in for the library interface whose call app.core2.MultiRoleHolder answers by throwing.
 */
public interface ErrorSource {
    Object throwAsyncError();
}
