package session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Firebase Sessions' coroutine (not served by any registry) that hands a session update
 * to the registered session subscribers. This app registers none (no Crashlytics), so the update
 * reaches no one and the coroutine ends at once.
 */
public final class SessionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String sessionUpdate;

    public SessionUpdateCoroutine(String sessionUpdate, Continuation completion) {
        super(2, completion);
        this.sessionUpdate = sessionUpdate;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionUpdateCoroutine(sessionUpdate, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionUpdateCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
