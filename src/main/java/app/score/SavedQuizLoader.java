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
    public final Object invoke(Object p1, Object p2) {
        return ((SavedQuizLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons var3 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        return QuizDatabase.Companion.getInstance(this.owner.requireContext()).loadQuizzes();
    }

    public final RecentQuizzesFragment owner;

    public  SavedQuizLoader(RecentQuizzesFragment var1, Continuation var2) {
        super(2, var2);
        this.owner = var1;
    }

}
