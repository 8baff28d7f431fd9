/*
 * Plays an AnimationDrawable's frames by animating its currentIndex property with an
 * ObjectAnimator, from first frame to last or, when backward, from last to first. A
 * FrameInterpolator built for the same drawable and direction supplies both the duration and the
 * timing curve, and canReverse just reports the flag passed in.
 */
package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import compat.AnimatorCompat;

public final class FrameAnimator extends Transition {
    public final boolean reversed;
    public final ObjectAnimator animator;

    @Override
    public final void reverse() {
        this.animator.reverse();
    }

    @Override
    public final void start() {
        this.animator.start();
    }

    @Override
    public final void stop() {
        this.animator.cancel();
    }

    @Override
    public final boolean canReverse() {
        return this.reversed;
    }

    public FrameAnimator(AnimationDrawable d, boolean backward, boolean reversed) {
        super(0);
        int frameCount = d.getNumberOfFrames();
        int start = backward ? frameCount - 1 : 0;
        // backward ^ true is !backward, so with 5 frames a forward run goes from 0 to 4 and a
        // backward run from 4 to 0.
        int end = backward ^ true ? frameCount - 1 : 0;
        FrameInterpolator interpolator = new FrameInterpolator(d, backward);
        ObjectAnimator animator = ObjectAnimator.ofInt(d, "currentIndex", new int[]{start, end});
        AnimatorCompat.setAutoCancel(animator, true);
        long ms = (long)interpolator.duration;
        animator.setDuration(ms);
        animator.setInterpolator(interpolator);
        this.reversed = reversed;
        this.animator = animator;
    }

}
