/*
 * Abstract base of rollout messages; loading the class registers it and RolloutAssignment with a
 * new JSON data encoder builder under Encoding.DEFAULT.
 */
package app.rollout;

import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public abstract class RolloutMessage {
    public static final int version = 0;

    static {
        EncoderConfig<?> config = new JsonDataEncoderBuilder();
        config.registerEncoder(RolloutMessage.class, Encoding.DEFAULT);
        config.registerEncoder(RolloutAssignment.class, Encoding.DEFAULT);
    }
}
