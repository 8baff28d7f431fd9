package menu;

/**
 * Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: the menu one cascading window shows.
 */
public final class FlagPayload {
    public ContainerUriPayload menu;
}
