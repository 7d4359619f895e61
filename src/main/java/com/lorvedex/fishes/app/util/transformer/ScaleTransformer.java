package com.lorvedex.fishes.app.util.transformer;

import android.view.View;

import com.lorvedex.fishes.app.util.GalleryLayoutManager;

/**
 * Shows the gallery's middle item at full size and shrinks the others, down to 80% one item or
 * more away from the middle.
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1 - (1 - MIN_SCALE) * Math.min(1f, Math.abs(fraction));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
