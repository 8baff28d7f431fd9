/*
 * Animator listener for the clear-text icon that sets the holder's animation-running flag: kind 0
 * raises it when an animation starts, and kind 1 clears it when one ends.
 */
package app.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationHandler extends AnimatorListenerAdapter {
    public final int kind;
    public final ClearTextEndIconDelegate owner;

    public AnimationHandler(ClearTextEndIconDelegate owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // An end event for kind 0, like a start event for kind 1 below, falls through to the
        // adapter's empty default.
        switch (kind) {
            case 1: {
                owner.endIconHolder.setAnimationRunning(false);
                return;
            }
            default: {
                super.onAnimationEnd(animator);
            }
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0: {
                owner.endIconHolder.setAnimationRunning(true);
                return;
            }
            default: {
                super.onAnimationStart(animator);
            }
        }
    }
}
