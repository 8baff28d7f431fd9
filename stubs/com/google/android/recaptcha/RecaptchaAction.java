package com.google.android.recaptcha;

/**
 * Stand-in for com.google.android.recaptcha.RecaptchaAction (the reCAPTCHA SDK is not served
 * here): the name of the action a reCAPTCHA token is asked for.
 */
public final class RecaptchaAction {
    public final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }
}
