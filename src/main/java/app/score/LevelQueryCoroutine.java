/*
 * Coroutine body that runs one level query on the fragment's normalGarvaTix database and returns
 * its result. create copies the fragment and both ids into a new instance for each continuation.
 * invoke builds that instance and runs invokeSuspend straight through, without suspending.
 */
package app.score;

import app.garvatix.GarvaTix;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class LevelQueryCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SoundGamesFragment fragment;
    public final long curriculumId;
    public final long levelId;
    public LevelQueryCoroutine(SoundGamesFragment fragment, long curriculumId, long levelId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.curriculumId = curriculumId;
        this.levelId = levelId;

    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return (new LevelQueryCoroutine(fragment, curriculumId, levelId, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((LevelQueryCoroutine) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries an exception, it is rethrown here, before the database is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        GarvaTix garvaTix = fragment.normalGarvaTix;
        // normalGarvaTix must be set before this coroutine runs. Otherwise the call throws an
        // uninitialized-property exception naming the field.
        if (garvaTix == null) {
            Intrinsics.throwUninitializedPropertyAccessException("normalGarvaTix");
            throw null;
        } else {
            // With curriculumId 3 and levelId 7, the query returns the levels of curriculum 3
            // whose numbering is at most level 7's numbering, sorted by name descending. If no row
            // has level_id 7, the subquery yields NULL, so the comparison never holds and no
            // levels are returned.
            return garvaTix.queryLevels("SELECT * FROM level_table WHERE curriculum_id = " + curriculumId + "  AND numbering <= (SELECT numbering FROM level_table WHERE level_id = " + levelId + ") ORDER BY level_name DESC");
        }
    }


}
