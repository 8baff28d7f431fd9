package backend;

/** Stand-in for datatransport's CreationContextFactory. */
public interface ContextFactory {
}
