// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (Fresco is AAR-only), working: an
// ImageView that shows its GenericDraweeHierarchy (placeholder, then the image its controller loads
// through the image pipeline, or the failure image). No layout here gives fresco attributes, so the
// hierarchy starts with the builder's defaults and the code sets the rest.
// setImageURI(Uri | String) builds a controller for the URI (http(s), file, asset, content, res://).
// With an aspect ratio the side left to wrap_content follows the other. Setting a drawable, bitmap
// or resource directly drops the controller, as in the library. Fresco must be initialized first.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * Keeps one hierarchy and at most one controller: setController detaches the old controller, hands
 * the new one the hierarchy and shows its top-level drawable, and the window and touch callbacks
 * go to the current controller. The AttributeSet reaches only ImageView, while the library
 * inflates the hierarchy from those attributes.
 */
public class SimpleDraweeView extends ImageView {
    private GenericDraweeHierarchy mHierarchy;
    private DraweeController mController;
    private float mAspectRatio = 0;
    private boolean mInitialised;

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context);
        init(context);
        setHierarchy(hierarchy);
    }

    public SimpleDraweeView(Context context) {
        super(context);
        init(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // In edit mode no hierarchy is built, so getHierarchy throws and setImageURI falls back to
        // ImageView; the library still builds a hierarchy in edit mode.
        if (isInEditMode()) return;
        if (!Fresco.hasBeenInitialized()) throw new NullPointerException("SimpleDraweeView was not initialized!");
        mInitialised = true;
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
        setHierarchy(builder.build());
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
            // onAttach runs here whether or not the view is in a window. The library's holder
            // reattaches a new controller only if the old one was attached.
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
        // Gives a new builder on every call, while the library's view keeps one builder and
        // returns it each time.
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
        // Keeps the controller when the drawable is the hierarchy's own top-level drawable, while
        // the library drops the controller for any drawable.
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
