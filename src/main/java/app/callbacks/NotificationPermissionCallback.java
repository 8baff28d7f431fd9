/*
 * Receives the result of the notification permission request and shows a toast saying whether it
 * was granted or denied. The result arrives as a Boolean, and a null result fails the Kotlin null
 * check.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import ke.co.myfuture.activities.MainActivityy;

public final class NotificationPermissionCallback implements ActivityResultCallback {
    public final MainActivityy activity;

    public NotificationPermissionCallback(MainActivityy mainActivityy) {
        this.activity = mainActivityy;
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "isGranted");
        boolean booleanValue = bool.booleanValue();
        Toast.makeText(this.activity, booleanValue ? "Notifications permission granted" : "Notifications permission denied", Toast.LENGTH_SHORT).show();
    }
}
