/*
 * Supplies the main screen's ViewPager tabs, creating a new fragment for each position and
 * reporting item2 as the tab count. Detaching is batched. detachFragment opens one
 * FragmentTransaction on first use and adds detaches to it. finishUpdate commits that transaction
 * at once and clears it. startUpdate rejects a container that has no view id.
 */
package app.callbacks;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import app.score.ContestFragment;
import app.score.LeaderboardFragment;
import app.score.PostsFragment;
import app.score.RecentQuizzesFragment;
import app.score.SoundGamesFragment;

import ke.co.myfuture.activities.MainActivityy;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public boolean attached;
    public final MainActivityy activity;
    public FragmentTransaction transaction = null;
    public Fragment currentFragment = null;
    public final FragmentManager fragmentManager;
    /**
     * The tab count returned by getCount. Every position from 4 up to item2 - 1 gets a
     * RecentQuizzesFragment; for example, item2 of 6 gives one at both 4 and 5.
     */
    public final int item2;

    public MainPagerAdapter(MainActivityy mainActivityy, Context context, FragmentManager manager, int item2) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible tab reach the resumed state.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = mainActivityy;
        Intrinsics.checkNotNull(manager);
        this.fragmentManager = manager;
        this.item2 = item2;
    }

    // The five tabs of the main screen, in the order MainActivityy adds them.
    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SoundGamesFragment(activity.getCurriculumId());
            case 1:
                return new PostsFragment();
            case 2:
                return new LeaderboardFragment();
            case 3:
                return new ContestFragment();
            default:
                return new RecentQuizzesFragment();
        }
    }

    @Override
    public final int getCount() {
        return item2;
    }

    public final void detachFragment(Fragment fragment) {
        if (transaction == null) {
            FragmentManager manager = this.fragmentManager;
            manager.getClass();
            transaction = manager.beginTransaction();
        }
        FragmentTransaction current = this.transaction;
        current.getClass();
        // A fragment that is not added has no owning manager and passes the check; one added to a
        // different manager throws.
        FragmentManager ownerManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
        if (ownerManager != null && ownerManager != this.fragmentManager) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment "
                    + fragment.toString() + " is already attached to a FragmentManager.");
        }
        // Detach the fragment.
        current.detach(fragment);
        // Cleared so currentFragment never points at a detached fragment.
        if (fragment.equals(currentFragment)) {
            currentFragment = null;
        }
    }

    // The detaches queued by detachFragment take effect here, as the pager ends its update.
    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        if (transaction != null) {
            // Runs the queued detaches immediately, and does not throw if the activity state has
            // already been saved.
            transaction.commitNowAllowingStateLoss();
            // Reset so the next detach starts a new transaction.
            transaction = null;
        }
        super.finishUpdate(viewGroup);
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID, and a pager with no id is rejected here before any fragment work.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
