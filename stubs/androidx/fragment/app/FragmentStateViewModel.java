package androidx.fragment.app;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for androidx.fragment's FragmentManagerViewModel under the name that
 * app.compat.CompatRoles's ViewModel factory role creates (the real constructor is not public).
 */
public final class FragmentStateViewModel extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public FragmentStateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
