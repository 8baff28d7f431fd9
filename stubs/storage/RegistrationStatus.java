package storage;

/**
 * Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus under this name.
 */
public enum RegistrationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
