/*
 * Click listener whose onClick body is empty, so clicks change nothing.
 */
package app.callbacks;

import android.view.View;

public final class LoginClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
