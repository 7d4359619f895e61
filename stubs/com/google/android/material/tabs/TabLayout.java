// Stand-in for com.google.android.material.tabs.TabLayout (Material Components, an AAR-only library):
// a horizontally scrolling row of tab views (each a LinearLayout with its text); tapping one
// selects it and the OnTabSelectedListeners hear of it. setupWithViewPager builds the tabs from
// the pager adapter's titles and keeps tab and page in step both ways. Shortened names the app
// calls: h(l) = addOnTabSelectedListener, Tab.l() = select().
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int MODE_AUTO = 2;
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_START = 2;

    private final LinearLayout mStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private final ArrayList<OnTabSelectedListener> mListeners = new ArrayList<>();
    private Tab mSelected;
    private int mMode = MODE_FIXED;

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private DataSetObserver mPagerObserver;
    private ViewPager.OnPageChangeListener mPageListener;
    private OnTabSelectedListener mPagerTabListener;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No XML attributes are read, so tab mode and colors come only from the setters, unlike
     * Material's TabLayout, which reads them from the layout; no selection indicator is ever
     * drawn.
     */
    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mStrip = new LinearLayout(context);
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        super.addView(mStrip, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    // ---- tabs ----

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        if (tab.parent != this) throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        mTabs.add(position, tab);
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).position = i;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (mMode == MODE_FIXED) {
            lp.width = 0;
            lp.weight = 1;
        }
        mStrip.addView(tab.view, position, lp);
        if (setSelected) tab.select();
    }

    public void removeAllTabs() {
        mStrip.removeAllViews();
        for (Tab tab : mTabs) tab.position = -1;
        mTabs.clear();
        mSelected = null;
    }

    public void removeTabAt(int position) {
        Tab removed = mTabs.remove(position);
        mStrip.removeView(removed.view);
        removed.position = -1;
        for (int i = 0; i < mTabs.size(); i++) mTabs.get(i).position = i;
        if (removed == mSelected) {
            mSelected = null;
            if (!mTabs.isEmpty()) mTabs.get(Math.max(0, position - 1)).select();
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public int getSelectedTabPosition() {
        return mSelected != null ? mSelected.position : -1;
    }

    public void selectTab(Tab tab) {
        selectTab(tab, true);
    }

    /**
     * updateIndicator is ignored, since nothing draws an indicator; in Material it decides whether
     * the indicator moves to the new tab.
     */
    public void selectTab(Tab tab, boolean updateIndicator) {
        Tab current = mSelected;
        if (current == tab) {
            if (current != null) for (OnTabSelectedListener l : listeners()) l.onTabReselected(tab);
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) t.view.setSelected(t == tab);
        if (current != null) for (OnTabSelectedListener l : listeners()) l.onTabUnselected(current);
        if (tab != null) {
            for (OnTabSelectedListener l : listeners()) l.onTabSelected(tab);
            final View v = tab.view;
            post(() -> smoothScrollTo(Math.max(0, v.getLeft() - (getWidth() - v.getWidth()) / 2), 0));
        }
    }

    private ArrayList<OnTabSelectedListener> listeners() {
        return new ArrayList<>(mListeners);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    /** Shortened name of addOnTabSelectedListener. */
    public void h(OnTabSelectedListener listener) {
        addOnTabSelectedListener(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.remove(listener);
    }

    public void clearOnTabSelectedListeners() {
        mListeners.clear();
    }

    /**
     * Any mode other than MODE_FIXED, MODE_AUTO included, gives each tab its own width here;
     * Material's auto mode fills the width when the tabs fit.
     */
    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab t : mTabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) t.view.getLayoutParams();
            lp.width = mode == MODE_FIXED ? 0 : LayoutParams.WRAP_CONTENT;
            lp.weight = mode == MODE_FIXED ? 1 : 0;
            t.view.setLayoutParams(lp);
        }
    }

    public int getTabMode() {
        return mMode;
    }

    // ---- pager ----

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * autoRefresh is ignored and the adapter's observer is always registered, whereas Material
     * registers it only when autoRefresh is true; a later change of the pager's adapter is also
     * not followed, which Material listens for.
     */
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
            setPagerAdapter(null);
        }
        if (mPagerTabListener != null) {
            removeOnTabSelectedListener(mPagerTabListener);
            mPagerTabListener = null;
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            populateFromPagerAdapter();
            return;
        }
        mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelected) selectTab(tab);
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
        mPagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (mViewPager != null && mViewPager.getCurrentItem() != tab.getPosition()) mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(mPagerTabListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(PagerAdapter adapter) {
        if (mPagerAdapter != null && mPagerObserver != null) mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        mPagerAdapter = adapter;
        if (adapter != null) {
            if (mPagerObserver == null) {
                mPagerObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        populateFromPagerAdapter();
                    }
                };
            }
            adapter.registerDataSetObserver(mPagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (mPagerAdapter == null) return;
        int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++) addTab(newTab().setText(mPagerAdapter.getPageTitle(i)), false);
        if (mViewPager != null && count > 0) {
            int current = mViewPager.getCurrentItem();
            if (current != getSelectedTabPosition() && current < getTabCount()) selectTab(getTabAt(current));
        }
    }

    // ---- nested types ----

    public static class Tab {
        public static final int INVALID_POSITION = -1;
        private CharSequence text;
        private CharSequence contentDesc;
        private Drawable icon;
        private Object tag;
        private View customView;
        int position = INVALID_POSITION;
        public TabLayout parent;
        public TabView view;

        public Object getTag() {
            return tag;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.update();
            return this;
        }

        public Tab setText(int resId) {
            if (parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
            return setText(parent.getResources().getText(resId));
        }

        public Drawable getIcon() {
            return icon;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            if (view != null) view.update();
            return this;
        }

        public Tab setIcon(int resId) {
            if (parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
            return setIcon(parent.getContext().getDrawable(resId));
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View view) {
            customView = view;
            if (this.view != null) this.view.update();
            return this;
        }

        public Tab setContentDescription(CharSequence contentDesc) {
            this.contentDesc = contentDesc;
            if (view != null) view.setContentDescription(contentDesc);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (parent == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
            parent.selectTab(this);
        }

        /** Shortened name of select(). */
        public void l() {
            select();
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position && position != INVALID_POSITION;
        }
    }

    /** The view of one tab: its custom view, or its icon and text. */
    public static final class TabView extends LinearLayout {
        private final Tab tab;
        private final TextView textView;
        private final ImageView iconView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setClickable(true);
            setFocusable(true);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            iconView = new ImageView(context);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(2);
            addView(iconView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            update();
        }

        void update() {
            View custom = tab.customView;
            if (custom != null) {
                if (custom.getParent() != this) {
                    if (custom.getParent() instanceof ViewGroup) ((ViewGroup) custom.getParent()).removeView(custom);
                    removeAllViews();
                    addView(custom);
                }
                return;
            }
            iconView.setImageDrawable(tab.icon);
            iconView.setVisibility(tab.icon != null ? VISIBLE : GONE);
            textView.setText(tab.text);
            textView.setVisibility(tab.text != null ? VISIBLE : GONE);
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            if (tab.parent != null) {
                tab.select();
                return true;
            }
            return handled;
        }

        public Tab getTab() {
            return tab;
        }
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab> {
    }

    public interface BaseOnTabSelectedListener<T extends Tab> {
        void onTabSelected(T tab);

        void onTabUnselected(T tab);

        void onTabReselected(T tab);
    }
}
