package app.auth;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Semaphore;

public final class ThrottledLoader extends s3.BackgroundLoader {
  public final Semaphore semaphore = new Semaphore(0);
  public final Set pendingKeys;

  public ThrottledLoader(Context context, Set pendingKeys) {
    super(context);
    this.pendingKeys = pendingKeys;
  }

}
