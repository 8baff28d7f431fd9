package authinternal;

/**
 * Stand-in for the type of firebase-auth's RecaptchaActivity static state (firebase-auth is a
 * sign-in service, not served here); the copies call none of its members.
 */
public final class ActivityState {
}
