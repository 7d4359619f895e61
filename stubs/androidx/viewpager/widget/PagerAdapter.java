// Stand-in for androidx.viewpager.widget.PagerAdapter (androidx.viewpager, an AAR-only library).
// The app calls it by its own names and by its shortened ones: d() = getCount(), f(i) = getPageTitle(i).
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private final DataSetObservable mObservable = new DataSetObservable();
    private DataSetObserver mViewPagerObserver;

    /** A subclass overrides this or its shortened name d(); each falls back on the other (0 if neither is). */
    public int getCount() {
        return d();
    }

    public int d() {
        if (mCountGuard) return 0;
        mCountGuard = true;
        try {
            return getCount();
        } finally {
            mCountGuard = false;
        }
    }

    private boolean mCountGuard;

    public void startUpdate(ViewGroup container) {
    }

    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((View) container, position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((View) container, position, object);
    }

    /** The older form; the ViewGroup form calls it unless overridden. */
    @Deprecated
    public Object instantiateItem(View container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public abstract boolean isViewFromObject(View view, Object object);

    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    /** A subclass overrides this or its shortened name f(i); each falls back on the other. */
    public CharSequence getPageTitle(int position) {
        return f(position);
    }

    public CharSequence f(int position) {
        return mTitleGuard ? null : guardedTitle(position);
    }

    private boolean mTitleGuard;

    private CharSequence guardedTitle(int position) {
        mTitleGuard = true;
        try {
            return getPageTitle(position);
        } finally {
            mTitleGuard = false;
        }
    }

    public float getPageWidth(int position) {
        return 1f;
    }

    public void notifyDataSetChanged() {
        synchronized (this) {
            if (mViewPagerObserver != null) mViewPagerObserver.onChanged();
        }
        mObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    void setViewPagerObserver(DataSetObserver observer) {
        synchronized (this) {
            mViewPagerObserver = observer;
        }
    }
}
