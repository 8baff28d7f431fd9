package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for firebase-installations' FirebaseInstallationsApi (not served here).
 */
public interface FirebaseInstallationsApi {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
