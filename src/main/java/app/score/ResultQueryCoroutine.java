package app.score;

import app.garvatix.GarvaTix;
import lc.a0_2;
import models.Level;

public final class ResultQueryCoroutine extends ub.h_2 implements ac.e_2 {
    public final SoundGamesFragment fragment;
    public final Level level;

    public ResultQueryCoroutine(SoundGamesFragment fragment, Level level, sb.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public final sb.d_2 create(Object value, sb.d_2 continuation) {
        return (new ResultQueryCoroutine(fragment, level, continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (((ResultQueryCoroutine) create((a0_2) scope, (sb.d_2) continuation)).invokeSuspend(ob.k_2.a));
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
            return garvaTix.getSubjectsByLevel(level.levelId);
        }
    }

}
