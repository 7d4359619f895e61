/*
 * Shows one guide row per Integer in the list, inflated from a fixed layout; convert binds
 * nothing, so each row shows only what the layout defines.
 */
package com.lorvedex.fishes.app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvedex.fishes.app.R;

import java.util.List;

public class GuideAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public GuideAdapter(List<Integer> list) {
        super(R.layout.llayout_guide_item,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {

    }
}
