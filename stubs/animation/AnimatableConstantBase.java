package animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for appcompat-resources' StateListDrawableCompat.StateListState (package-private in the
 * library), the state AnimatedConstantState extends: the owning drawable, its resources and the
 * changing configurations copied from the state it is made from.
 */
public abstract class AnimatableConstantBase extends Drawable.ConstantState {
    public final AnimatedDrawable owner;
    public final Resources resources;
    public int changingConfigurations;

    public AnimatableConstantBase(AnimatableConstantBase orig, AnimatedDrawable owner, Resources res) {
        this.owner = owner;
        this.resources = res != null ? res : orig != null ? orig.resources : null;
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
        }
    }

    public abstract void mutate();

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
