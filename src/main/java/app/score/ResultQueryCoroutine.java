/*
 * Coroutine body that returns the subjects of one level from the fragment's normalGarvaTix
 * database. create makes a new instance with the same fragment and level for each continuation.
 * invoke runs that instance straight through invokeSuspend, without suspending.
 */
package app.score;

import app.garvatix.GarvaTix;
import kotlinx.coroutines.CoroutineScope;
import models.Level;

import kotlin.jvm.internal.Intrinsics;

public final class ResultQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SoundGamesFragment fragment;
    public final Level level;

    public ResultQueryCoroutine(SoundGamesFragment fragment, Level level, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return (new ResultQueryCoroutine(fragment, level, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((ResultQueryCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the database is used.
        kotlin.ResultKt.throwOnFailure(result);
        GarvaTix garvaTix = fragment.normalGarvaTix;
        // If normalGarvaTix has not been set yet, this throws an uninitialized-property exception
        // naming the field, not a bare NullPointerException.
        if (garvaTix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("normalGarvaTix");
            throw null;
        } else {
            // Only the level's id is used. A null level throws NullPointerException here.
            return garvaTix.getSubjectsByLevel(level.id);
        }
    }

}
