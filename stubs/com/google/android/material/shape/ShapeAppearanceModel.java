// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (Material Components, an
// AAR-only library): one corner size for all four corners, either in pixels or as a fraction of
// the shorter side. builder(context, style, overlay) reads the style's "cornerSize" item when the
// app's resources declare that attribute.
package com.google.android.material.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

public class ShapeAppearanceModel {
    final float cornerSize;
    final boolean relative;

    private ShapeAppearanceModel(Builder b) {
        cornerSize = b.cornerSize;
        relative = b.relative;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        Builder b = new Builder();
        b.readStyle(context, shapeAppearanceResId);
        if (shapeAppearanceOverlayResId > 0) b.readStyle(context, shapeAppearanceOverlayResId);
        return b;
    }

    public Builder toBuilder() {
        Builder b = new Builder();
        b.cornerSize = cornerSize;
        b.relative = relative;
        return b;
    }

    /** Corner radius in pixels for a shape of the given size. */
    public float getCornerRadius(float width, float height) {
        return relative ? cornerSize * Math.min(width, height) : cornerSize;
    }

    public static final class Builder {
        float cornerSize;
        boolean relative;

        public Builder setAllCornerSizes(float cornerSize) {
            this.cornerSize = cornerSize;
            this.relative = false;
            return this;
        }

        void readStyle(Context context, int styleRes) {
            if (styleRes <= 0) return;
            int attr = context.getResources().getIdentifier("cornerSize", "attr", context.getPackageName());
            if (attr == 0) return;
            TypedArray a = context.obtainStyledAttributes(styleRes, new int[]{attr});
            try {
                TypedValue v = a.peekValue(0);
                if (v == null) return;
                if (v.type == TypedValue.TYPE_FRACTION) {
                    cornerSize = v.getFraction(1f, 1f);
                    relative = true;
                } else if (v.type == TypedValue.TYPE_DIMENSION) {
                    cornerSize = a.getDimension(0, 0f);
                    relative = false;
                }
            } finally {
                a.recycle();
            }
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
    }
}
