/*
 * Wraps a drawable as a Transition whose start and stop calls go either straight to the Animatable
 * or, for any nonzero kind, through a cast to AnimatedVectorDrawableCompat; the kind is fixed at
 * construction.
 */
package animation;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableControl extends Transition {
    public final Animatable drawable;

    // Kind 0 drives a plain Animatable, any other kind a vector animation.
    @Override
    public final void start() {
        switch(this.kind) {
            case 0:
                this.drawable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.drawable).start();
                return;
        }
    }

    @Override
    public final void stop() {
        switch(this.kind) {
            case 0:
                this.drawable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.drawable).stop();
                return;
        }
    }

    public final int kind;

    public AnimatableControl(Animatable drawable, int kind) {
        super(0);
        this.kind = kind;
        this.drawable = drawable;
    }

}
