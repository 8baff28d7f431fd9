/*
 * Holds an immutable triple linking a work spec id and its generation to a system id, with value
 * equality over all three fields.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormat;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        // Rejecting a null id here lets hashCode call workSpecId.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo that = (SystemIdInfo) other;
        return Intrinsics.areEqual(this.workSpecId, that.workSpecId) && this.generation == that.generation && this.systemId == that.systemId;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: an id hash of 7, generation 1 and systemId 2
        // give (31*7+1)*31+2 = 6760.
        return (31 * this.workSpecId.hashCode() + this.generation) * 31 + this.systemId;
    }

    @Override
    public final String toString() {
        return StringFormat.finish(new StringBuilder("SystemIdInfo(workSpecId=").append(this.workSpecId).append(", generation=").append(this.generation)
                .append(", systemId="), this.systemId, ')');
    }
}
