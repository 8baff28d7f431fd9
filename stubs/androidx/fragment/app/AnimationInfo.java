package androidx.fragment.app;

import androidx.core.os.CancellationSignal;

/**
 * Stand-in for fragment's DefaultSpecialEffectsController.AnimationInfo (package-private in
 * androidx.fragment 1.6), under the name the library copy in app.subscription.WordBuilder uses:
 * completeSpecialEffect() completes the operation's special effect for its signal.
 */
public final class AnimationInfo {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public AnimationInfo(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    public final void completeSpecialEffect() {
        operation.completeSpecialEffect(signal);
    }
}
