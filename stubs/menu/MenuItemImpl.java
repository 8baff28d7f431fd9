package menu;

/**
 * Stand-in for AppCompat's MenuItemImpl under the name app.compat2.CompatHolder uses: id = its item id.
 */
public final class MenuItemImpl {
    public int id;
}
