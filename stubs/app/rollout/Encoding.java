package app.rollout;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Stand-in for Crashlytics' generated AutoRolloutAssignmentEncoder (Crashlytics is not served):
 * writes a rollout assignment's five fields under their names.
 */
public final class Encoding implements ObjectEncoder<RolloutMessage> {
    public static final Encoding DEFAULT = new Encoding();

    private static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
    private static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
    private static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
    private static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
    private static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

    private Encoding() {
    }

    @Override
    public void encode(RolloutMessage message, ObjectEncoderContext context) throws IOException {
        RolloutAssignment assignment = (RolloutAssignment) message;
        context.add(ROLLOUT_ID, assignment.rolloutId);
        context.add(VARIANT_ID, assignment.variantId);
        context.add(PARAMETER_KEY, assignment.parameterKey);
        context.add(PARAMETER_VALUE, assignment.parameterValue);
        context.add(TEMPLATE_VERSION, assignment.templateVersion);
    }
}
