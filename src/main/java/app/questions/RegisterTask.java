/*
 * Runs installation registration work for `owner`. Mode 0 delegates to `triggerRegistration`. Any
 * other mode reads the persisted entry under locks, refreshes or registers it, then persists, logs
 * and reports the outcome.
 */
package app.questions;

import app.core2.MultiRoleHolder;

import java.io.IOException;

import platform.AppHandle;

import storage.PersistedInstallationEntry;
import storage.RegistrationStatus;

public final class RegisterTask implements Runnable {

	public final boolean force;
	public final int mode;
	public final DecodeException owner;

	public RegisterTask(DecodeException DecodeException, boolean forced, int taskMode) {
		mode = taskMode;
		owner = DecodeException;
		force = forced;
	}

	@Override
	public void run() {
		switch (mode) {
			case 0:
				owner.triggerRegistration(force);
				break;
			default:
				DecodeException DecodeException = owner;
				boolean force = this.force;

				PersistedInstallationEntry iidLocal;
				// The read happens under the owner's lock plus a cross-process lock. The lock is
				// released in `finally` even when the read throws, and when `createLock` returns
				// null the read goes ahead without it.
				synchronized(DecodeException.lock) {
					AppHandle app = DecodeException.app;
					app.ensureInitialized();
					MultiRoleHolder crossProcessLock = MultiRoleHolder.createLock(app.context);

					try {
						iidLocal = DecodeException.store.readPersistedState();
					} finally {
						if(crossProcessLock != null) crossProcessLock.releaseLock();
					}
				}

				try {
					PersistedInstallationEntry registrationEntry;
					// `REGISTER_ERROR` and `UNREGISTERED` entries are refreshed. Other entries are
					// registered only when forced or when the validator requires it; otherwise the
					// task returns without persisting or notifying.
					if((iidLocal.status == RegistrationStatus.REGISTER_ERROR)
					|| (iidLocal.status == RegistrationStatus.UNREGISTERED)) {
						registrationEntry = DecodeException.refreshInstallation(iidLocal);
					} else if((force) || DecodeException.validator.isRegistrationRequired(iidLocal)) {
						registrationEntry = DecodeException.registerInstallation(iidLocal);
					} else {
						return;
					}

					// The new entry is persisted before logging and any callback.
					DecodeException.persistEntry(registrationEntry);
					DecodeException.logStateTransition(iidLocal, registrationEntry);
					// A `REGISTERED` result delivers its token and then still reaches
					// `onInvalidEntry`, because neither failure branch matches it.
					if(registrationEntry.status == RegistrationStatus.REGISTERED) {
						DecodeException.onAuthTokenReceived(registrationEntry.token);
					}

					if(registrationEntry.status == RegistrationStatus.REGISTER_ERROR) {
						DecodeException.notifyFailure(new RegistrationException());

						return;
					} else if((registrationEntry.status == RegistrationStatus.NOT_GENERATED)
					|| (registrationEntry.status == RegistrationStatus.ATTEMPT_MIGRATION)) {
						DecodeException.notifyFailure(new IOException("Installation ID could not " +
							"be validated with the Firebase servers (maybe it was deleted). Firebase " +
							"Installations will need to create a new Installation ID and auth token. " +
							"Please retry your last request."));

						return;
					}
					DecodeException.onInvalidEntry(registrationEntry);
				} catch(RegistrationException errorMessage) {
					DecodeException.notifyFailure(errorMessage);
				}
				break;
		}
	}
}
