package inject;

/** Stand-in for javax.inject's Provider (in this build only as a test library's dependency). */
public interface Provider {
    Object get();
}
