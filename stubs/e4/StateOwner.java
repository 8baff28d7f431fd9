package e4;

/**
 * Stand-in for the owner type of androidx.savedstate's registry controller as app.compat.CompatRoles's
 * createFromOwner names it.
 */
public interface StateOwner {
}
