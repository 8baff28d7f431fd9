package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for AppCompat's MenuBuilder under the name app.compat2.CompatHolder uses; it is the real
 * MenuBuilder (getRootMenu, close).
 */
public class ContainerUriPayload extends MenuBuilder {
    public ContainerUriPayload(Context context) {
        super(context);
    }
}
