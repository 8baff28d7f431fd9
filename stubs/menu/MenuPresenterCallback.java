package menu;

/**
 * Stand-in for AppCompat's MenuPresenter.Callback over app.compat2.CompatHolder's menu type.
 */
public interface MenuPresenterCallback {
    void onCloseMenu(ContainerUriPayload menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(ContainerUriPayload subMenu);
}
