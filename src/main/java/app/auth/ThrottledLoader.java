/*
 * Background loader that blocks until one permit per pending key is released on its semaphore or a
 * timeout passes, then finishes with no result.
 */
package app.auth;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class ThrottledLoader extends AsyncTaskLoader<Void> {
  public final Semaphore semaphore = new Semaphore(0);
  public final Set pendingKeys;

  public ThrottledLoader(Context context, Set pendingKeys) {
    super(context);
    this.pendingKeys = pendingKeys;
  }

  // Waits, at most 5 seconds, for a permit from each pending sign-out.
  @Override
  public Void loadInBackground() {
    try {
      // The semaphore starts with no permits; the boolean outcome is ignored, and an empty set
      // needs zero permits and returns at once.
      semaphore.tryAcquire(pendingKeys.size(), 5, TimeUnit.SECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    return null;
  }

}
