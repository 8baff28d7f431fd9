/*
 * Immutable value pairing a non-null identifier with an int work state; equality, hashing and text
 * form all use both fields.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;
import app.enums.EnumHashes;
import app.format.WorkStates;
import text.StringFormat;

public final class IdAndState {
    public final String identifier;
    public final int state;

    /**
     * Equal only to another IdAndState whose identifier compares equal and whose state matches
     * exactly.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState idAndState = (IdAndState) obj;
        String otherIdentifier = idAndState.identifier;
        if (!Intrinsics.areEqual(this.identifier, otherIdentifier)) {
            return false;
        }
        return this.state == idAndState.state;
    }

    /**
     * Multiplies the identifier hash by 31 and adds EnumHashes.hash of the state, so objects that
     * are equal by equals also get equal hashes.
     */
    @Override
    public final int hashCode() {
        int hash = this.identifier.hashCode() * 31;
        return EnumHashes.hash(this.state) + hash;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.identifier + ", state=" + WorkStates.name(this.state) + ")";
    }

    /**
     * Rejects a null id and passes state to StringFormat.requireValue before either field is
     * stored.
     */
    public IdAndState(int state, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        StringFormat.requireValue(state, "state");
        this.identifier = id;
        this.state = state;
    }
}
