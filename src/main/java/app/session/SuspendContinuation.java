/*
 * Holds the local state of DependencyRegistry.collectSubscribers across its suspension points as a
 * Kotlin coroutine continuation. The iterator, maps, mutex and key kept here are what the
 * suspended call was working with.
 */
package app.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class SuspendContinuation extends ContinuationImpl {
  public Object result;

  public int labelBits;

  public final DependencyRegistry owner;

  @Nullable
  public Object state;

  @Nullable
  public Map values;

  @Nullable
  public Iterator iterator;

  @Nullable
  public Map entries;

  @Nullable
  public Mutex mutex;

  @Nullable
  public DependencyKey dialogs;

  public SuspendContinuation(DependencyRegistry owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Nullable
  @Override
  public final Object invokeSuspend(@NonNull Object result) {
    this.result = result;
    // Stores the resumed value and sets the sign bit of labelBits, then re-enters
    // collectSubscribers with this same object, which that method can read to tell a resumption
    // from a first call.
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.collectSubscribers(this);
  }
}
