package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for androidx.fragment's FragmentManagerViewModel under the name that
 * app.compat.CompatRoles's ViewModel factory role creates (the real constructor is not public).
 */
public final class q0_2 extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public q0_2(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
