// Stand-in for Fresco's com.facebook.drawee.generic.RoundingParams (Fresco is AAR-only): how a drawee
// hierarchy rounds what it shows: as a circle, or with corner radii (top-left, top-right,
// bottom-right, bottom-left); an optional border.
package com.facebook.drawee.generic;

import java.util.Arrays;

public class RoundingParams {
    private boolean mRoundAsCircle = false;
    private float[] mCornersRadii = null;
    private int mBorderColor = 0;
    private float mBorderWidth = 0;
    private int mOverlayColor = 0;

    public RoundingParams setRoundAsCircle(boolean roundAsCircle) {
        mRoundAsCircle = roundAsCircle;
        return this;
    }

    public boolean getRoundAsCircle() {
        return mRoundAsCircle;
    }

    public RoundingParams setCornersRadius(float radius) {
        Arrays.fill(getOrCreateRoundedCornersRadii(), radius);
        return this;
    }

    public RoundingParams setCornersRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        float[] radii = getOrCreateRoundedCornersRadii();
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        return this;
    }

    public RoundingParams setCornersRadii(float[] radii) {
        if (radii == null || radii.length != 8) throw new IllegalArgumentException("radii should have exactly 8 values");
        System.arraycopy(radii, 0, getOrCreateRoundedCornersRadii(), 0, 8);
        return this;
    }

    /** Eight values, two a corner, from the top-left clockwise; null when none were set. */
    public float[] getCornersRadii() {
        return mCornersRadii;
    }

    public RoundingParams setBorder(int color, float width) {
        mBorderColor = color;
        mBorderWidth = width;
        return this;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    public RoundingParams setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        return this;
    }

    public int getOverlayColor() {
        return mOverlayColor;
    }

    private float[] getOrCreateRoundedCornersRadii() {
        if (mCornersRadii == null) mCornersRadii = new float[8];
        return mCornersRadii;
    }
}
