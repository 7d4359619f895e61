// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder (Fresco
// is AAR-only): collects the URI, listener, caller context, tap-to-retry and animation settings and
// builds a controller on the process's image pipeline.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Only collects settings. mContext and the old controller are held but never passed to the
 * controller it builds.
 */
public class PipelineDraweeControllerBuilder {
    private final Context mContext;
    private final ImagePipeline mImagePipeline;
    private Uri mUri;
    private Object mCallerContext;
    private ControllerListener<? super ImageInfo> mControllerListener;
    private DraweeController mOldController;
    private boolean mTapToRetryEnabled;
    private boolean mAutoPlayAnimations;

    PipelineDraweeControllerBuilder(Context context, ImagePipeline imagePipeline) {
        mContext = context;
        mImagePipeline = imagePipeline;
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        mUri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(String uriString) {
        return setUri(uriString == null || uriString.isEmpty() ? null : Uri.parse(uriString));
    }

    public PipelineDraweeControllerBuilder setCallerContext(Object callerContext) {
        mCallerContext = callerContext;
        return this;
    }

    public Object getCallerContext() {
        return mCallerContext;
    }

    public PipelineDraweeControllerBuilder setControllerListener(ControllerListener<? super ImageInfo> controllerListener) {
        mControllerListener = controllerListener;
        return this;
    }

    public ControllerListener<? super ImageInfo> getControllerListener() {
        return mControllerListener;
    }

    /** The controller the view had; the new one takes its place (the library may reuse it). */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        mOldController = oldController;
        return this;
    }

    public DraweeController getOldController() {
        return mOldController;
    }

    public PipelineDraweeControllerBuilder setTapToRetryEnabled(boolean enabled) {
        mTapToRetryEnabled = enabled;
        return this;
    }

    public boolean getTapToRetryEnabled() {
        return mTapToRetryEnabled;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean enabled) {
        mAutoPlayAnimations = enabled;
        return this;
    }

    public boolean getAutoPlayAnimations() {
        return mAutoPlayAnimations;
    }

    /**
     * Always builds a new controller and ignores the old one, whereas the library reuses an old
     * PipelineDraweeController for the new request.
     */
    public PipelineDraweeController build() {
        return new PipelineDraweeController(mImagePipeline, mUri, mCallerContext, mControllerListener,
                mTapToRetryEnabled, mAutoPlayAnimations);
    }
}
