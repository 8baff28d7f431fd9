package androidx.appcompat.widget;

import android.view.MenuItem;

import menu.ContainerUriPayload;
import menu.IntegerPayloadException;

/**
 * Stand-in for AppCompat's MenuItemHoverListener under the obfuscated name app.compat2.CompatHolder
 * implements: d = onItemHoverEnter, h = onItemHoverExit.
 */
public interface p2_2 {
    void d(ContainerUriPayload menu, IntegerPayloadException item);

    void h(ContainerUriPayload menu, MenuItem item);
}
