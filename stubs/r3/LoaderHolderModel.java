package r3;

import androidx.lifecycle.ViewModel;

/**
 * Stand-in for androidx.loader's LoaderManagerImpl.LoaderViewModel (private in the library), which
 * app.compat.CompatRoles's ViewModel factory role creates by default.
 */
public final class LoaderHolderModel extends ViewModel {
}
