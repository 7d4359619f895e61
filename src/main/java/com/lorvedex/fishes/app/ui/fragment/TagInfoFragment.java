/*
 * Fragment that shows a fixed layout, inflated without a parent on every onCreateView call, with
 * no bound views or other logic.
 */
package com.lorvedex.fishes.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorvedex.fishes.app.R;

public class TagInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = View.inflate(getActivity(), R.layout.fragment_tag_info, null);

        return view;
    }
}
