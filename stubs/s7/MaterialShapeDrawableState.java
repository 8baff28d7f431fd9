package s7;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Stand-in for Material's MaterialShapeDrawable.MaterialShapeDrawableState (package-private in
 * material 1.4.0), under the name app.textfield.CutoutShapeDrawable extends: the
 * drawable's shared state, here its shape appearance.
 */
public class MaterialShapeDrawableState extends Drawable.ConstantState {
    public final ShapeAppearanceModel shapeAppearanceModel;

    public MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public MaterialShapeDrawableState(MaterialShapeDrawableState orig) {
        this.shapeAppearanceModel = orig.shapeAppearanceModel;
    }

    @Override
    public Drawable newDrawable() {
        return new MaterialShapeDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
