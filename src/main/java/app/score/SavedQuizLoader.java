/*
 * A two-argument Kotlin suspend lambda that returns the saved quizzes loaded from QuizDatabase
 * using its owner fragment's context. invoke builds a fresh instance bound to the given
 * continuation through create and runs its body at once; the body has no suspension point.
 */
package app.score;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.garvatix.QuizDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SavedQuizLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SavedQuizLoader(this.owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SavedQuizLoader)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(result);
        // requireContext throws if the fragment is no longer attached.
        return QuizDatabase.Companion.getInstance(this.owner.requireContext()).loadQuizzes();
    }

    public final RecentQuizzesFragment owner;

    public  SavedQuizLoader(RecentQuizzesFragment fragment, Continuation completion) {
        // Arity 2 matches the Function2 signature.
        super(2, completion);
        this.owner = fragment;
    }

}
