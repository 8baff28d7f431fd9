package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for com.google.android.recaptcha.RecaptchaTasksClient (the reCAPTCHA SDK is not served
 * here): gives a token for an action.
 */
public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
