package app.rollout;

/**
 * Stand-in for Remote Config's AutoValue RolloutAssignment builder: builds a RolloutAssignment once
 * every property is set (bit 1 of setBits marks the version).
 */
public final class AssignmentRecordBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long version;
    public byte setBits;

    public RolloutAssignment build() {
        if (setBits != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, version);
    }
}
