package app.ui;

/**
 * Stand-in for Gson's internal ConstructorConstructor, the owner app.questions.ContentLoader's
 * kind 2 keeps (only its type is used).
 */
public final class NestedPayloadD {
    // The sheet's behavior and whether it takes the cutout inset, as app.core2.MultiRoleHolder's inset pass reads them.
    public Object behavior;
    public boolean useCutout;
}
