package p;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a compiled Compose lambda (the focus invalidation manager's "apply the pending
 * invalidations" callback, kind 8), under the name app.subscription.WordBuilder's focus role uses.
 * It is only handed to the owner's listener; invoking it does nothing more in this stand-in.
 */
public final class d_2 implements Function0 {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
