package com.google.firebase.auth.internal;

import authinternal.ActivityState;

/**
 * Stand-in for firebase-auth's RecaptchaActivity under its static name O (firebase-auth
 * is a sign-in service, not served here): its static state.
 */
public final class RecaptchaActivity {
    public static ActivityState O;

    private RecaptchaActivity() {
    }
}
