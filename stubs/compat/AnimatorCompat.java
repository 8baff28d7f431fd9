package compat;

import android.animation.ObjectAnimator;

/**
 * Stand-in for appcompat-resources' Compatibility.Api18Impl (restricted to the library group):
 * sets whether the animator cancels others on the same target and property when it starts.
 */
public final class AnimatorCompat {
    private AnimatorCompat() {
    }

    public static void setAutoCancel(ObjectAnimator animator, boolean autoCancel) {
        animator.setAutoCancel(autoCancel);
    }
}
