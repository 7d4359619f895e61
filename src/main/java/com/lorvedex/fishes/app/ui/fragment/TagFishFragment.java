package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvedex.fishes.app.R;

/**
 * Static page of the tag screen's species tab: inflates fragment_tag_fish with no parent and
 * holds no state, like the tag screen's other pages.
 */
public class TagFishFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_tag_fish, null);

        return view;
    }
}
