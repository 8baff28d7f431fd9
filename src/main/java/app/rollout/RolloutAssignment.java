/*
 * Immutable value holding one rollout assignment: rollout and variant ids, a parameter key and
 * value, and a template version. Equality, hashing and text form are all built from the five
 * fields, so equal assignments collapse to a single entry in a hash set such as the one
 * RolloutsState wraps.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutMessage {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Once the argument passes the RolloutMessage check it is cast to RolloutAssignment, and
        // all four strings are compared with equals, so every string field of this object must be
        // non-null.
        if (o instanceof RolloutMessage) {
            RolloutMessage rolloutMessage = (RolloutMessage) o;
            if (this.rolloutId.equals(((RolloutAssignment) rolloutMessage).rolloutId)) {
                RolloutAssignment rolloutAssignment = (RolloutAssignment) rolloutMessage;
                if (!this.variantId.equals(rolloutAssignment.variantId) || !this.parameterKey.equals(rolloutAssignment.parameterKey) || !this.parameterValue.equals(rolloutAssignment.parameterValue) || this.templateVersion != rolloutAssignment.templateVersion) {
                    return false;
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is mixed in by xor and then multiplied by 1000003, in field order
        // starting from rolloutId.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long j = this.templateVersion;
        // The long version is folded into an int by xoring its high and low halves: for
        // 0x100000005 that gives 1 ^ 5 = 4.
        return ((int) (j ^ (j >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        sb.append(this.templateVersion);
        sb.append("}");
        return sb.toString();
    }
}
