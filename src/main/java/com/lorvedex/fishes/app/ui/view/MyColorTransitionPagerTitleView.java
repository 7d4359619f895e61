/*
 * A pager title that shows the selected tab in bold and the others in normal weight.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MyColorTransitionPagerTitleView extends  ColorTransitionPagerTitleView {

    public MyColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Overrides the parent's selection callback; the index and count are ignored.
        setTypeface(Typeface.  defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(Typeface.  defaultFromStyle(Typeface.NORMAL));

    }


}
