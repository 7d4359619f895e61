/*
 * Serves a fixed list of fragments as ViewPager pages. The item ID comes from each fragment's
 * hashCode, and getItemPosition returns POSITION_NONE, so on each refresh the pages are rebuilt.
 */
package com.lorvedex.fishes.app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class UserContentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public UserContentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * FragmentPagerAdapter finds an existing fragment by this ID, so a different fragment object
     * at the same position is treated as a new page.
     */
    @Override
    public long getItemId(int position) {
        // 不同的Fragment对象返回不同的ID，相同的返回相同的ID
       return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragment数据发生刷新就被销毁后重新加载，
        // 同时getItem()一定要返回一个全新的Fragment对象，而不是复用原来的Fragment引用
        return POSITION_NONE;
    }
}
