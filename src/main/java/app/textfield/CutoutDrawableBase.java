/*
 * Base for shape drawables with a rectangular cutout whose bounds live in the CutoutShapeDrawable
 * state.
 */
package app.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class CutoutDrawableBase extends s7.MaterialShapeDrawable {

    public static final int NO_CUTOUT = 0;

    public CutoutShapeDrawable shapeState;

    public CutoutDrawableBase(CutoutShapeDrawable cutoutShapeDrawable) {
        super(cutoutShapeDrawable);
        this.shapeState = cutoutShapeDrawable;
    }

    /**
     * Invalidates only when a coordinate actually changes, so repeated calls with equal bounds
     * cause no redraw.
     */
    public final void setCutoutBounds(float left, float top, float right, float bottom) {
        RectF cutoutBounds = this.shapeState.shapeBounds;
        if (left != cutoutBounds.left || top != cutoutBounds.top || right != cutoutBounds.right || bottom != cutoutBounds.bottom) {
            cutoutBounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final Drawable mutate() {
        // Gives this drawable its own state object; the copy constructor keeps the same RectF, so
        // the cutout bounds stay shared.
        this.shapeState = new CutoutShapeDrawable(this.shapeState);
        return this;
    }
}
