package app.questions;

import android.util.Log;

import platform.AppHandle;

import storage.PersistedInstallationEntry;
import storage.RegistrationStatus;

/**
 * Stand-in for FirebaseInstallations under this name (the members RegisterTask reads are private
 * there), the owner RegisterTask works for: its lock, persisted entry, token validator and callbacks. There is no
 * installations server here, so registering and refreshing fail with RegistrationException.
 */
public final class DecodeException {
    public final Object lock = new Object();
    public final AppHandle app;
    public final Store store = new Store();
    public final Validator validator = new Validator();
    public String authToken;
    public Exception failure;

    public DecodeException(AppHandle app) {
        this.app = app;
    }

    public void triggerRegistration(boolean force) {
        new Thread(new RegisterTask(this, force, 1)).start();
    }

    public PersistedInstallationEntry refreshInstallation(PersistedInstallationEntry entry) throws RegistrationException {
        throw new RegistrationException();
    }

    public PersistedInstallationEntry registerInstallation(PersistedInstallationEntry entry) throws RegistrationException {
        throw new RegistrationException();
    }

    public void persistEntry(PersistedInstallationEntry entry) {
        synchronized (lock) {
            store.entry = entry;
        }
    }

    public void logStateTransition(PersistedInstallationEntry before, PersistedInstallationEntry after) {
        Log.d("Firebase-Installations", "Installation " + before.status + " -> " + after.status);
    }

    public void onAuthTokenReceived(String token) {
        synchronized (lock) {
            authToken = token;
        }
    }

    public void onInvalidEntry(PersistedInstallationEntry entry) {
        synchronized (lock) {
            if (entry.status != RegistrationStatus.REGISTERED) {
                authToken = null;
            }
        }
    }

    public void notifyFailure(Exception e) {
        synchronized (lock) {
            failure = e;
        }
    }

    /** Stand-in for PersistedInstallation: the entry kept in memory, NOT_GENERATED until one is persisted. */
    public static final class Store {
        public PersistedInstallationEntry entry = new PersistedInstallationEntry(RegistrationStatus.NOT_GENERATED, null, 0);

        public PersistedInstallationEntry readPersistedState() {
            return entry;
        }
    }

    /** Stand-in for Installations' Utils: a registered entry needs registering again within an hour of its token's expiry. */
    public static final class Validator {
        public boolean isRegistrationRequired(PersistedInstallationEntry entry) {
            return entry.status != RegistrationStatus.REGISTERED || entry.expiresAtMillis < System.currentTimeMillis() + 3600_000L;
        }
    }
}
