package e4;

/**
 * Stand-in for androidx.savedstate's SavedStateRegistryController as app.compat.CompatRoles's
 * createFromOwner makes it: the controller of one owner.
 */
public final class StateController {
    public final StateOwner owner;

    public StateController(StateOwner owner) {
        this.owner = owner;
    }
}
