// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (Fresco is AAR-only), working: an
// ImageView that shows its GenericDraweeHierarchy (placeholder, then the image its controller loads
// through the image pipeline, or the failure image), made from the layout's fresco attributes
// (placeholderImage, failureImage, retryImage, actualImageScaleType, roundAsCircle,
// roundedCornerRadius, fadeDuration, viewAspectRatio, actualImageUri) where present.
// setImageURI(Uri | String) builds a controller for the URI (http(s), file, asset, content, res://).
// With an aspect ratio the side left to wrap_content follows the other. Setting a drawable, bitmap
// or resource directly drops the controller, as in the library. Fresco must be initialized first.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

    private GenericDraweeHierarchy mHierarchy;
    private DraweeController mController;
    private float mAspectRatio = 0;
    private boolean mInitialised;

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
        init(context, null);
        setHierarchy(hierarchy);
    }

    public SimpleDraweeView(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (isInEditMode()) return;
        if (!Fresco.hasBeenInitialized()) throw new NullPointerException("SimpleDraweeView was not initialized!");
        mInitialised = true;
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        String uri = null;
        if (attrs != null) {
            int res = attrs.getAttributeResourceValue(RES_AUTO, "placeholderImage", 0);
            if (res != 0) builder.setPlaceholderImage(res);
            res = attrs.getAttributeResourceValue(RES_AUTO, "failureImage", 0);
            if (res != 0) builder.setFailureImage(res);
            res = attrs.getAttributeResourceValue(RES_AUTO, "retryImage", 0);
            if (res != 0) builder.setRetryImage(res);
            ScalingUtils.ScaleType type = scaleType(attrs.getAttributeValue(RES_AUTO, "actualImageScaleType"));
            if (type != null) builder.setActualImageScaleType(type);
            type = scaleType(attrs.getAttributeValue(RES_AUTO, "placeholderImageScaleType"));
            if (type != null) builder.setPlaceholderImageScaleType(type);
            builder.setFadeDuration(attrs.getAttributeIntValue(RES_AUTO, "fadeDuration", GenericDraweeHierarchyBuilder.DEFAULT_FADE_DURATION));
            boolean circle = attrs.getAttributeBooleanValue(RES_AUTO, "roundAsCircle", false);
            float radius = dimension(context, attrs.getAttributeValue(RES_AUTO, "roundedCornerRadius"));
            if (circle) builder.setRoundingParams(RoundingParams.asCircle());
            else if (radius > 0) builder.setRoundingParams(RoundingParams.fromCornersRadius(radius));
            mAspectRatio = attrs.getAttributeFloatValue(RES_AUTO, "viewAspectRatio", 0);
            uri = attrs.getAttributeValue(RES_AUTO, "actualImageUri");
        }
        setHierarchy(builder.build());
        if (uri != null && !uri.isEmpty()) setImageURI(Uri.parse(uri));
    }

    private static ScalingUtils.ScaleType scaleType(String value) {
        if (value == null) return null;
        switch (value) {
            case "0": case "fitXY": return ScalingUtils.ScaleType.FIT_XY;
            case "1": case "fitStart": return ScalingUtils.ScaleType.FIT_START;
            case "2": case "fitCenter": return ScalingUtils.ScaleType.FIT_CENTER;
            case "3": case "fitEnd": return ScalingUtils.ScaleType.FIT_END;
            case "4": case "center": return ScalingUtils.ScaleType.CENTER;
            case "5": case "centerInside": return ScalingUtils.ScaleType.CENTER_INSIDE;
            case "6": case "centerCrop": return ScalingUtils.ScaleType.CENTER_CROP;
            case "7": case "focusCrop": return ScalingUtils.ScaleType.FOCUS_CROP;
            case "8": case "fitBottomStart": return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            default: return null;
        }
    }

    private static float dimension(Context context, String value) {
        if (value == null) return 0;
        String[][] units = {{"dip", String.valueOf(TypedValue.COMPLEX_UNIT_DIP)}, {"dp", String.valueOf(TypedValue.COMPLEX_UNIT_DIP)},
                {"sp", String.valueOf(TypedValue.COMPLEX_UNIT_SP)}, {"px", String.valueOf(TypedValue.COMPLEX_UNIT_PX)}};
        for (String[] u : units) {
            if (value.endsWith(u[0])) {
                try {
                    float number = Float.parseFloat(value.substring(0, value.length() - u[0].length()));
                    return TypedValue.applyDimension(Integer.parseInt(u[1]), number, context.getResources().getDisplayMetrics());
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    // ---- hierarchy and controller ----

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        mHierarchy = hierarchy;
        if (mController != null) mController.setHierarchy(hierarchy);
        super.setImageDrawable(hierarchy == null ? null : hierarchy.getTopLevelDrawable());
    }

    public GenericDraweeHierarchy getHierarchy() {
        if (mHierarchy == null) throw new NullPointerException("Hierarchy is null");
        return mHierarchy;
    }

    public boolean hasHierarchy() {
        return mHierarchy != null;
    }

    public Drawable getTopLevelDrawable() {
        return mHierarchy == null ? null : mHierarchy.getTopLevelDrawable();
    }

    public void setController(DraweeController draweeController) {
        if (mController == draweeController) return;
        if (mController != null) {
            mController.onDetach();
            mController.setHierarchy(null);
        }
        mController = draweeController;
        if (mController != null) {
            if (mHierarchy != null && getDrawable() != mHierarchy.getTopLevelDrawable()) {
                super.setImageDrawable(mHierarchy.getTopLevelDrawable());
            }
            mController.setHierarchy(mHierarchy);
            mController.onAttach();
        } else if (mHierarchy != null) {
            mHierarchy.reset();
        }
    }

    public DraweeController getController() {
        return mController;
    }

    public boolean hasController() {
        return mController != null;
    }

    public PipelineDraweeControllerBuilder getControllerBuilder() {
        return Fresco.newDraweeControllerBuilder();
    }

    // ---- images ----

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString, null);
    }

    public void setImageURI(Uri uri, Object callerContext) {
        if (!mInitialised) {
            super.setImageURI(uri);
            return;
        }
        DraweeController controller = getControllerBuilder()
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    public void setImageURI(String uriString, Object callerContext) {
        Uri uri = uriString != null ? Uri.parse(uriString) : null;
        setImageURI(uri, callerContext);
    }

    public void setActualImageResource(int resourceId) {
        setActualImageResource(resourceId, null);
    }

    public void setActualImageResource(int resourceId, Object callerContext) {
        setImageURI(Uri.parse("res:///" + resourceId), callerContext);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (mInitialised && mHierarchy != null && drawable == mHierarchy.getTopLevelDrawable()) {
            super.setImageDrawable(drawable);
            return;
        }
        if (mInitialised) setController(null);
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (mInitialised) setController(null);
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageResource(int resId) {
        if (mInitialised) setController(null);
        super.setImageResource(resId);
    }

    // ---- aspect ratio ----

    public void setAspectRatio(float aspectRatio) {
        if (aspectRatio == mAspectRatio) return;
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (mAspectRatio > 0 && lp != null) {
            int hPad = getPaddingLeft() + getPaddingRight();
            int vPad = getPaddingTop() + getPaddingBottom();
            if (shouldAdjust(lp.height)) {
                int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
                int desiredHeight = (int) ((widthSpecSize - hPad) / mAspectRatio + vPad);
                int resolvedHeight = View.resolveSize(desiredHeight, heightMeasureSpec);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedHeight, MeasureSpec.EXACTLY);
            } else if (shouldAdjust(lp.width)) {
                int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
                int desiredWidth = (int) ((heightSpecSize - vPad) * mAspectRatio + hPad);
                int resolvedWidth = View.resolveSize(desiredWidth, widthMeasureSpec);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(resolvedWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static boolean shouldAdjust(int layoutDimension) {
        return layoutDimension == 0 || layoutDimension == ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // ---- attach and touch ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mController != null) mController.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mController != null) mController.onDetach();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mController != null && mController.onTouchEvent(event)) return true;
        return super.onTouchEvent(event);
    }
}
