package tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ke.co.myfuture.activities.MainActivityy;

/**
 * MainActivityy's tab listener (kind 1): a selected tab shows its page in the ViewPager and is
 * remembered as the selected tab.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivityy activity;
    public final int kind;

    public TabSelectedListener(MainActivityy activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.setSelectedTab(tab.getPosition());
        ViewPager viewPager = activity.getViewPager();
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
