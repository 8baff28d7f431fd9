/*
 * Receives incoming sign-in callback transactions under a fixed interface descriptor and hands
 * each status result to the pending result held by a StatusCallbacks subclass. The subclass's mode
 * decides which of codes 102 and 103 it accepts.
 */
package app.auth;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zbb;
import com.google.android.gms.internal.auth_api.zbc;

/**
 * (Auth) 管理登入操作的相關回呼方法 (用於被遠端點呼叫)
 */
public abstract class SignInCallbacksStub extends zbb {

  public SignInCallbacksStub() {
    super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
  }

  @Override
  public final boolean zba(int code, Parcel data, Parcel reply, int flags) {
    switch (code) {
      case 101: {
        GoogleSignInAccount account = (GoogleSignInAccount) zbc.zba(data, GoogleSignInAccount.CREATOR);
        Status status = (Status) zbc.zba(data, Status.CREATOR);
        zbc.zbb(data);
        // Code 101 reads an account and a status but has no handler here, so it always throws.
        throw new UnsupportedOperationException();
      }
      case 102: {
        Status status102 = (Status) zbc.zba(data, Status.CREATOR);
        zbc.zbb(data);
        // The cast assumes the concrete instance is a StatusCallbacks; any other subclass gets a
        // ClassCastException on codes 102 and 103.
        StatusCallbacks callbacks = (StatusCallbacks) this;
        // Mode 0 accepts only code 102 and mode 1 only code 103, so one instance answers just one
        // of the two.
        switch (callbacks.mode) {
          case 0:
            ((PendingStatus) callbacks.target).setResult(status102);
            reply.writeNoException();
            return true;
          default:
            throw new UnsupportedOperationException();
        }
      }
      case 103: {
        Status status103 = (Status) zbc.zba(data, Status.CREATOR);
        zbc.zbb(data);
        StatusCallbacks callbacks = (StatusCallbacks) this;
        switch (callbacks.mode) {
          case 1:
            ((PendingStatus) callbacks.target).setResult(status103);
            reply.writeNoException();
            return true;
          default:
            throw new UnsupportedOperationException();
        }
      }
      default:
        return false;
    }
  }

}
