package com.lorvedex.fishes.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The pages of the camera result screen: UserContentAdapter's pager over a list of fragments.
 */
public class CompletePageAdapter extends UserContentAdapter {

    public CompletePageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
