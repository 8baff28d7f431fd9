package app.callbacks;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.o0_2;
import androidx.fragment.app.u0_2;

import kotlin.jvm.internal.Intrinsics;
import pager.BasePagerAdapter;

import ke.co.myfuture.activities.MainActivityy;

public final class MainPagerAdapter extends BasePagerAdapter {
    public boolean attached;
    public final MainActivityy activity;
    public androidx.fragment.app.a_2 transaction = null;
    public androidx.fragment.app.u_2 currentFragment = null;
    public final o0_2 fragmentManager;
    public final int item2;

    public MainPagerAdapter(MainActivityy mainActivityy, Context context, o0_2 manager, int item2) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = mainActivityy;
        Intrinsics.checkNotNull(manager);
        this.fragmentManager = manager;
        this.item2 = item2;
    }

    @Override
    public final void detachFragment(androidx.fragment.app.u_2 fragment) {
        if (transaction == null) {
            o0_2 manager = this.fragmentManager;
            manager.getClass();
            transaction = new androidx.fragment.app.a_2(manager);
        }
        androidx.fragment.app.a_2 current = this.transaction;
        current.getClass();
        o0_2 ownerManager = fragment.G;
        if (ownerManager != null && ownerManager != current.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Operation 6 detaches the fragment.
        current.b(new u0_2(6, fragment));
        if (fragment.equals(currentFragment)) {
            currentFragment = null;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
