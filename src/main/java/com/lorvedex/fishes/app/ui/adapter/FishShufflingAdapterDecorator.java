package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public class FishShufflingAdapterDecorator extends RecyclingPagerAdapter {
    private FishShufflingAdapter adapter;

    public FishShufflingAdapterDecorator(FishShufflingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Positions pass through unchanged. The wrapped adapter reduces them modulo its list size.
        return adapter.getView(position, convertView, container);
    }

    @Override
    public int getCount() {
        // more than one page: report a huge count so the pager can scroll endlessly
        return adapter.getCount()>1 ? Integer.MAX_VALUE  : adapter.getCount();
    }


}
