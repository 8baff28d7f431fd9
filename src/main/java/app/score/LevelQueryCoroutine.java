package app.score;

import app.garvatix.GarvaTix;
import lc.a0_2;

public final class LevelQueryCoroutine extends ub.h_2 implements ac.e_2 {
    public final SoundGamesFragment fragment;
    public final long curriculumId;
    public final long levelId;
    public LevelQueryCoroutine(SoundGamesFragment fragment, long curriculumId, long levelId, sb.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.curriculumId = curriculumId;
        this.levelId = levelId;

    }

    @Override
    public final sb.d_2 create(Object value, sb.d_2 continuation) {
        return (new LevelQueryCoroutine(fragment, curriculumId, levelId, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((LevelQueryCoroutine) create((a0_2) scope, (sb.d_2) continuation)).invokeSuspend(ob.k_2.a));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        l6.h_2.d0(result);
        GarvaTix garvaTix = fragment.garvaTix;
        if (garvaTix == null) {
            ia.q_2.A0("normalGarvaTix");
            throw null;
        } else {
            return garvaTix.queryLevels("SELECT * FROM level_table WHERE curriculum_id = " + curriculumId + "  AND numbering <= (SELECT numbering FROM level_table WHERE level_id = " + levelId + ") ORDER BY level_name DESC");
        }
    }


}
