package com.lorvedex.fishes.app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The food tab's pages: UserContentAdapter's pager over the given fragments, in their order.
 */
public class FoodItemFragmentAdapter extends UserContentAdapter {

    public FoodItemFragmentAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fm, new ArrayList<Fragment>(fragments));
    }
}
