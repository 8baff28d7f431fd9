package app.textfield;

import android.animation.ValueAnimator;

/**
 * Stand-in for Material ClearTextEndIconDelegate's animator update listeners (merged into one
 * class), under the name the copy uses: kind 0 scales the end icon, kind 1 sets its opacity.
 */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate owner;
    public final int kind;

    public AnimatorUpdateHandler(ClearTextEndIconDelegate owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (kind) {
            case 0: {
                owner.endIconView.setScaleX(value);
                owner.endIconView.setScaleY(value);
                return;
            }
            default: {
                owner.endIconView.setAlpha(value);
            }
        }
    }
}
