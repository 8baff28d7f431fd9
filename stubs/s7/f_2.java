package s7;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Stand-in for Material's MaterialShapeDrawable.MaterialShapeDrawableState (package-private in
 * material 1.4.0), under the obfuscated name app.textfield.CutoutShapeDrawable extends: the
 * drawable's shared state, here its shape appearance.
 */
public class f_2 extends Drawable.ConstantState {
    public final ShapeAppearanceModel shapeAppearanceModel;

    public f_2(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public f_2(f_2 orig) {
        this.shapeAppearanceModel = orig.shapeAppearanceModel;
    }

    @Override
    public Drawable newDrawable() {
        return new g_2(this);
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }
}
