package app.score;

import continuation.Continuation;
import coroutines.CoroutineScope;
import garvatix.QuizDatabase;
import coroutine.Function2;
import lambdas.SuspendLambda;
import suspension.CoroutineSingletons;
import support.ContestParser;
import unit.Unit;

public final class SavedQuizLoader extends SuspendLambda implements Function2 {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SavedQuizLoader(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SavedQuizLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons var3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ContestParser.throwOnFailure($result);
        return QuizDatabase.Companion.getInstance(this.owner.requireContext()).getSavedQuizzes();
    }

    public final RecentQuizzesFragment owner;

    public  SavedQuizLoader(RecentQuizzesFragment var1, Continuation var2) {
        super(2, var2);
        this.owner = var1;
    }

}
