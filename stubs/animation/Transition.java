package animation;

/**
 * Stand-in for appcompat-resources' AnimatedStateListDrawableCompat.Transition (private in the
 * library), the base of AnimatableControl and FrameAnimator: start, stop, reverse (by default
 * nothing to reverse) and whether it can reverse. The kind its subclasses pass is not kept.
 */
public abstract class Transition {
    public Transition(int kind) {
    }

    public abstract void start();

    public abstract void stop();

    public void reverse() {
    }

    public boolean canReverse() {
        return false;
    }
}
