package app.subscription;

import c5.o_2;
import c5.p_2;

import p.s_2;

public final class SubscriptionCallback implements p_2, o_2 {
    public final ac.c_2 callback;

    public SubscriptionCallback(s_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void b(c5.q_2 error) {
        ac.c_2 callback = this.callback;
        callback.invoke(Boolean.FALSE);
    }

    @Override
    public final void a(Object response) {
        ac.c_2 callback = this.callback;
        callback.invoke(Boolean.TRUE);
    }
}
