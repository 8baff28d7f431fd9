package app.rollout;

public abstract class RolloutMessage {
    public static final int version = 0;

    static {
        i9.a_2 config = new j9.d_2();
        config.d(RolloutMessage.class, Encoding.DEFAULT);
        config.d(RolloutAssignment.class, Encoding.DEFAULT);
    }
}
