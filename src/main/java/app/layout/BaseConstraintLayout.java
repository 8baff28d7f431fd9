/*
 * Abstract ConstraintLayout base for ViewComponent subclasses.
 */
package app.layout;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import r2.ViewComponent;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewComponent {
  public static final int STATE_NONE = 0;

  protected BaseConstraintLayout(Context context) {
    // Passing a null attribute set means no XML attributes are applied.
    super(context, null);
  }
}
