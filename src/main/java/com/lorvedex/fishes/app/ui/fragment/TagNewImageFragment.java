/*
 * Fragment that inflates a fixed layout without a parent each time its view is created, and runs
 * ButterKnife binding on that view before returning it.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;

public class TagNewImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_tag_new_image, null);

        ButterKnife.bind(this, view);

        return view;
    }
}
