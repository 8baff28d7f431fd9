package androidx.fragment.app;

/**
 * Stand-in for FragmentManager's menu provider (package-private in androidx.fragment) under the
 * name app.compat2.CompatHolder reads: a is the manager whose s() prepares the fragments'
 * options menus.
 */
public final class FragmentMenuProvider {
    public Manager a;

    public interface Manager {
        void s();
    }
}
