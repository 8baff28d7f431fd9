package s7;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearancePathProvider;

/**
 * Stand-in for Material's MaterialShapeDrawable as built from a state (that constructor and
 * drawStrokeShape are private in material 1.4.0), under the name app.textfield's cutout
 * drawables extend: it strokes the outline of its shape appearance in its bounds; g(Canvas) is
 * drawStrokeShape, which a subclass may clip.
 */
public class MaterialShapeDrawable extends Drawable {
    public final MaterialShapeDrawableState drawableState;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MaterialShapeDrawable(MaterialShapeDrawableState drawableState) {
        this.drawableState = drawableState;
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        g(canvas);
    }

    public void g(Canvas canvas) {
        path.reset();
        ShapeAppearancePathProvider.getInstance().calculatePath(drawableState.shapeAppearanceModel, 1f, new RectF(getBounds()), path);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public ConstantState getConstantState() {
        return drawableState;
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
