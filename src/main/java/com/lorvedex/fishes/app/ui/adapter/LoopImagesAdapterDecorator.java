/*
 * Wraps a LoopImageAdapter so a pager can scroll endlessly. With more than one image it reports
 * Integer.MAX_VALUE pages and delegates each page to the wrapped adapter, which maps positions
 * back by modulo. With zero or one image the real count is used, so no looping happens.
 */
package com.lorvedex.fishes.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public class LoopImagesAdapterDecorator extends RecyclingPagerAdapter {
    private LoopImageAdapter adapter;

    public LoopImagesAdapterDecorator(LoopImageAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return adapter.getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        if(adapter.getCount()>1){
            return Integer.MAX_VALUE;
        }else{
            return adapter.getCount();
        }

    }
}
