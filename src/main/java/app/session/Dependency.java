/*
 * Pairs a coroutine Mutex with an optional SessionSubscriber as a value type, with equality,
 * hashing and text form covering both fields. The subscriber is public and mutable and starts
 * null. Its hash contribution changes once a subscriber is assigned, so an instance kept in a
 * hashed collection must not have its subscriber changed while stored.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

import payload.SessionSubscriber;

public final class Dependency {
  public final Mutex mutex;
  @Nullable
  public SessionSubscriber subscriber;

  /**
   * Takes the concrete MutexImpl but stores it under the Mutex interface, with no subscriber yet.
   */
  public Dependency(@NonNull MutexImpl mutex) {
    this.mutex = mutex;
    this.subscriber = null;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Dependency)) {
      return false;
    }
    Dependency that = (Dependency) other;
    boolean _tmp = Intrinsics.areEqual(this.mutex, that.mutex);
    if (!_tmp) {
      return false;
    }
    _tmp = Intrinsics.areEqual(this.subscriber, that.subscriber);
    if (!_tmp) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the two fields as mutex hash times 31 plus the subscriber hash, using 0 for a null
    // subscriber; a mutex hash of 7 with no subscriber gives 217.
    int _result = this.mutex.hashCode();
    _result = _result * 31;
    int _tmp = 0;
    SessionSubscriber _tmp_1 = this.subscriber;
    if (_tmp_1 != null) {
      _tmp = _tmp_1.hashCode();
    }
    _result = _result + _tmp;
    return _result;
  }

  @NonNull
  @Override
  public final String toString() {
    return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
  }
}
