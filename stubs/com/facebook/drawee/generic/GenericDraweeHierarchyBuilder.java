// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchyBuilder (Fresco is AAR-only):
// builds a hierarchy with its placeholder and failure images, the actual image's scale type,
// rounding and fade duration (defaults as the library's: 300 ms fade, images CENTER_INSIDE, the
// actual image CENTER_CROP).
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * The hierarchy copies these package-private fields in its constructor, so later builder changes
 * do not reach a built hierarchy. The library's builder also sets retry and progress-bar images, a
 * background and overlays, which this stub lacks. Here a retry image can be set only on the
 * hierarchy.
 */
public class GenericDraweeHierarchyBuilder {
    public static final int DEFAULT_FADE_DURATION = 300;
    public static final ScalingUtils.ScaleType DEFAULT_SCALE_TYPE = ScalingUtils.ScaleType.CENTER_INSIDE;
    public static final ScalingUtils.ScaleType DEFAULT_ACTUAL_IMAGE_SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;

    final Resources mResources;
    int mFadeDuration = DEFAULT_FADE_DURATION;
    Drawable mPlaceholderImage;
    ScalingUtils.ScaleType mPlaceholderImageScaleType = DEFAULT_SCALE_TYPE;
    Drawable mFailureImage;
    ScalingUtils.ScaleType mFailureImageScaleType = DEFAULT_SCALE_TYPE;
    ScalingUtils.ScaleType mActualImageScaleType = DEFAULT_ACTUAL_IMAGE_SCALE_TYPE;
    PointF mActualImageFocusPoint;
    RoundingParams mRoundingParams;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        mResources = resources;
    }

    public static GenericDraweeHierarchyBuilder newInstance(Resources resources) {
        return new GenericDraweeHierarchyBuilder(resources);
    }

    public Resources getResources() {
        return mResources;
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        mFadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable placeholderDrawable) {
        mPlaceholderImage = placeholderDrawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(int resourceId) {
        mPlaceholderImage = mResources.getDrawable(resourceId, null);
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable placeholderDrawable, ScalingUtils.ScaleType scaleType) {
        mPlaceholderImage = placeholderDrawable;
        mPlaceholderImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        return setPlaceholderImage(mResources.getDrawable(resourceId, null), scaleType);
    }

    public GenericDraweeHierarchyBuilder setFailureImage(Drawable failureDrawable) {
        mFailureImage = failureDrawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(int resourceId) {
        mFailureImage = mResources.getDrawable(resourceId, null);
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(Drawable failureDrawable, ScalingUtils.ScaleType scaleType) {
        mFailureImage = failureDrawable;
        mFailureImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(int resourceId, ScalingUtils.ScaleType scaleType) {
        return setFailureImage(mResources.getDrawable(resourceId, null), scaleType);
    }

    public GenericDraweeHierarchyBuilder setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        mActualImageScaleType = scaleType;
        return this;
    }

    public GenericDraweeHierarchyBuilder setActualImageFocusPoint(PointF focusPoint) {
        mActualImageFocusPoint = focusPoint;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
