package app.subscription;

import sb.d_2;
import ub.c_2;

public final class SubscriptionContinuation extends c_2 {
    public int label;
    public Object result;
    public StudySubscription subscription;
    public CompositeRequest owner;
    public final CompositeRequest outer;

    public SubscriptionContinuation(CompositeRequest compositeRequest, d_2 continuation) {
        super(continuation);
        this.outer = compositeRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.a(null, this);
    }
}
