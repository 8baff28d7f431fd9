package com.google.firebase.installations;

/**
 * Stand-in for firebase-installations' InstallationTokenResult (not served here).
 */
public abstract class InstallationTokenResult {
    public abstract String getToken();
}
