package app.questions;

/**
 * Stand-in for FirebaseInstallationsException under this name, with the no-argument constructor
 * RegisterTask calls.
 */
public final class RegistrationException extends Exception {
    public RegistrationException() {
        super("Firebase Installations Service is unavailable. Please try again later.");
    }
}
