// Stand-in for androidx.fragment.app FragmentPagerAdapter: each page is a fragment added to the
// pager's child container under the tag "android:switcher:<pager id>:<item id>"; pages that leave
// are detached (kept), pages that come back are attached; only the primary page is resumed-visible
// via setMenuVisibility. Shortened name: s(pos) = getItem;
// d() / f(pos) are PagerAdapter's getCount / getPageTitle.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public static final int BEHAVIOR_SET_USER_VISIBLE_HINT = 0;
    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    private final FragmentManager mFragmentManager;
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem;

    public FragmentPagerAdapter(FragmentManager fm) {
        this(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    /**
     * The behavior argument is dropped here: unlike androidx, which marks the primary page with
     * setMaxLifecycle (or with setUserVisibleHint under BEHAVIOR_SET_USER_VISIBLE_HINT), this stub
     * marks pages with setMenuVisibility alone.
     */
    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
    }

    /** One of getItem / s must be overridden; each falls back on the other. */
    public Fragment getItem(int position) {
        // In androidx getItem is abstract; this stub gives it a body that forwards to s and throws
        // IllegalStateException when a subclass overrides neither.
        if (!Overrides.declaredBelow(getClass(), FragmentPagerAdapter.class, "s", int.class)) {
            throw new IllegalStateException(getClass().getName() + " overrides neither getItem nor s");
        }
        return s(position);
    }

    public Fragment s(int position) {
        if (!Overrides.declaredBelow(getClass(), FragmentPagerAdapter.class, "getItem", int.class)) {
            throw new IllegalStateException(getClass().getName() + " overrides neither getItem nor s");
        }
        return getItem(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
        long itemId = getItemId(position);
        String name = makeFragmentName(container.getId(), itemId);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        if (fragment != mCurrentPrimaryItem) fragment.setMenuVisibility(false);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) mCurTransaction = mFragmentManager.beginTransaction();
        Fragment fragment = (Fragment) object;
        mCurTransaction.detach(fragment);
        if (fragment == mCurrentPrimaryItem) mCurrentPrimaryItem = null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) mCurrentPrimaryItem.setMenuVisibility(false);
            fragment.setMenuVisibility(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
