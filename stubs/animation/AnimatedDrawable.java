package animation;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for appcompat-resources' AnimatedStateListDrawableCompat as built from its state (that
 * constructor is package-private in the library): a drawable holding its own copy of the state;
 * with no child drawables added it draws nothing.
 */
public final class AnimatedDrawable extends Drawable {
    public final AnimatedConstantState state;
    public int alpha = 255;

    public AnimatedDrawable(AnimatedConstantState state, Resources res) {
        this.state = new AnimatedConstantState(state, this, res);
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
