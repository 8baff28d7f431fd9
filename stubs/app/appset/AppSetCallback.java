package app.appset;

import app.core2.MultiStateHelper;

/**
 * Stand-in for firebase-measurement-connector's internal event listener (package-private there),
 * merged into one class with a kind: the listener of the connector's event filter, owner.
 */
public final class AppSetCallback {
    public final MultiStateHelper owner;
    public final int kind;

    public AppSetCallback(MultiStateHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
