/*
 * Wraps a non-null session identifier as a value type, whose equality, hash and text form all come
 * from that identifier alone.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails {
  @NonNull
  public final String sessionId;

  public SessionDetails(@NonNull String sessionId) {
    // Throws at construction when sessionId is null, so equals and hashCode can use it without a
    // null guard.
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    this.sessionId = sessionId;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof SessionDetails)) {
      return false;
    }
    SessionDetails that = (SessionDetails) other;
    boolean _tmp = Intrinsics.areEqual(this.sessionId, that.sessionId);
    if (!_tmp) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return this.sessionId.hashCode();
  }

  @NonNull
  @Override
  public final String toString() {
    return "SessionDetails(sessionId=" + this.sessionId + ")";
  }
}
