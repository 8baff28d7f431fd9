package com.google.android.material.behavior;

/**
 * Stand-in for SwipeDismissBehavior's own read of its swipe direction (package-private in the
 * served class, which has no getter for it): gives the behavior's current swipe direction.
 */
public final class SwipeDismissDirection {

    private SwipeDismissDirection() {
    }

    public static int get(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }
}
