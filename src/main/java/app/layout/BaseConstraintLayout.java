package app.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import r2.ViewComponent;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewComponent {
  public static final int STATE_NONE = 0;

  protected BaseConstraintLayout() {
    super(null, null);
  }
}
