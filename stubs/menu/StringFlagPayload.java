package menu;

import android.view.MenuItem;

/**
 * Stand-in for AppCompat's MenuBuilder.Callback over app.compat2.CompatHolder's menu type.
 */
public interface StringFlagPayload {
    boolean onMenuItemSelected(ContainerUriPayload menu, MenuItem item);

    void onMenuModeChange(ContainerUriPayload menu);
}
