/*
 * Drawable state that adds a cutout rectangle to the shape state and builds ClippedCutoutDrawable
 * instances from it.
 */
package app.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class CutoutShapeDrawable extends s7.MaterialShapeDrawableState {

    public final RectF shapeBounds;

    public CutoutShapeDrawable(ShapeAppearanceModel shapeState, RectF shapeBounds) {
        super(shapeState);
        this.shapeBounds = shapeBounds;
    }

    /**
     * Copies the shape state but reuses the source's RectF instance rather than copying it.
     */
    public CutoutShapeDrawable(CutoutShapeDrawable cutoutShapeDrawable) {
        super(cutoutShapeDrawable);
        this.shapeBounds = cutoutShapeDrawable.shapeBounds;
    }

    @Override
    public final Drawable newDrawable() {
        s7.MaterialShapeDrawable mutated = new ClippedCutoutDrawable(this);
        mutated.invalidateSelf();
        return mutated;
    }
}
