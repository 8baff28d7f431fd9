package app.rollout;

/**
 * Stand-in for the class side of Remote Config's AutoValue RolloutAssignment, whose loading
 * app.core2.MultiRoleHolder forces by reading this field.
 */
public final class AssignmentRecord {
    public static int TYPE_ID;

    private AssignmentRecord() {
    }
}
