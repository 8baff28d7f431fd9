/*
 * Value wrapper around a set of rollout assignments; equality and hash code delegate to that set,
 * so the order of its elements does not matter.
 */
package app.rollout;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {
    public final Set rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) o).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // An empty set hashes to 0, so an empty state hashes to 1000003.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
