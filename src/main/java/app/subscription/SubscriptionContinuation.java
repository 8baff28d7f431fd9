/*
 * Saved state for the suspending SubscriptionInserter.insert. On resumption it records the
 * incoming result, sets the top bit of label, and re-enters insert with a null subscription and
 * itself as the continuation.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubscriptionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public StudySubscription subscription;
    public SubscriptionInserter owner;
    public final SubscriptionInserter outer;

    public SubscriptionContinuation(SubscriptionInserter compositeRequest, Continuation continuation) {
        super(continuation);
        this.outer = compositeRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.insert(null, this);
    }
}
