// Stand-in for Fresco's com.facebook.drawee.backends.pipeline.PipelineDraweeController (Fresco is
// AAR-only), working: once attached to a drawee view it asks the image pipeline for its URI (at
// once from the memory cache when there), sets the image, the failure or, with tap-to-retry and
// retries left (4), the retry state on the view's hierarchy, and tells its listener (onSubmit,
// onFinalImageSet with the image's size, onFailure). A tap on a view in the retry state loads again.
// Results that come after the controller left its view are dropped.
package com.facebook.drawee.backends.pipeline;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.concurrent.atomic.AtomicLong;

/**
 * mRequest numbers each submission, and a callback whose number is stale is dropped. mState,
 * mImage, mFailure and mRetryShown let setHierarchy replay the last result onto a newly set
 * hierarchy. Only onSubmit, onFinalImageSet and onFailure ever reach the listener here.
 */
public class PipelineDraweeController implements DraweeController {
    private static final AtomicLong sIdCounter = new AtomicLong();
    private static final int MAX_TAP_TO_RETRY_ATTEMPTS = 4;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_DONE = 2;
    private static final int STATE_FAILED = 3;

    private final String mId = String.valueOf(sIdCounter.getAndIncrement());
    private final ImagePipeline mImagePipeline;
    private final Uri mUri;
    private final Object mCallerContext;
    private final ControllerListener<? super ImageInfo> mControllerListener;
    private final boolean mTapToRetryEnabled;
    /**
     * This flag is stored and exposed, but no animation is started here and the listener always
     * gets a null animatable. The library starts animated images when autoplay is set.
     */
    private final boolean mAutoPlayAnimations;

    private SettableDraweeHierarchy mHierarchy;
    private int mState = STATE_IDLE;
    private int mRetries;
    private int mRequest;
    private Drawable mImage;
    private Throwable mFailure;
    private boolean mRetryShown;

    PipelineDraweeController(ImagePipeline imagePipeline, Uri uri, Object callerContext,
                             ControllerListener<? super ImageInfo> listener, boolean tapToRetryEnabled,
                             boolean autoPlayAnimations) {
        mImagePipeline = imagePipeline;
        mUri = uri;
        mCallerContext = callerContext;
        mControllerListener = listener != null ? listener : BaseControllerListener.<ImageInfo>getNoOpListener();
        mTapToRetryEnabled = tapToRetryEnabled;
        mAutoPlayAnimations = autoPlayAnimations;
    }

    public String getId() {
        return mId;
    }

    public Uri getUri() {
        return mUri;
    }

    public boolean isAutoPlayAnimations() {
        return mAutoPlayAnimations;
    }

    @Override
    public DraweeHierarchy getHierarchy() {
        return mHierarchy;
    }

    @Override
    public void setHierarchy(DraweeHierarchy hierarchy) {
        if (hierarchy == mHierarchy) return;
        mHierarchy = (SettableDraweeHierarchy) hierarchy;
        if (mHierarchy == null) return;
        if (mState == STATE_DONE) mHierarchy.setImage(mImage, 1f, true);
        else if (mState == STATE_FAILED && mRetryShown) mHierarchy.setRetry(mFailure);
        else if (mState == STATE_FAILED) mHierarchy.setFailure(mFailure);
        else mHierarchy.reset();
    }

    @Override
    public void onAttach() {
        if (mState == STATE_IDLE) submitRequest();
    }

    /**
     * Releases nothing, unlike the library, which releases the request and resets the hierarchy on
     * detach. Here a running fetch still lands while a hierarchy is set, and because onAttach
     * loads only when idle, a finished or failed controller shows its old result again after
     * reattaching.
     */
    @Override
    public void onDetach() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_FAILED || !mRetryShown) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mRetries++;
            submitRequest();
        }
        return true;
    }

    private void submitRequest() {
        final int request = ++mRequest;
        mState = STATE_LOADING;
        mImage = null;
        mFailure = null;
        mRetryShown = false;
        mControllerListener.onSubmit(mId, mCallerContext);
        BitmapDrawable cached = mImagePipeline.getCachedImage(mUri);
        if (cached != null && mHierarchy != null) {
            onNewResult(cached, cached.getBitmap().getWidth(), cached.getBitmap().getHeight(), true);
            return;
        }
        if (mHierarchy != null) mHierarchy.reset();
        mImagePipeline.fetchImage(mUri, new ImagePipeline.ImageCallback() {
            @Override
            public void onNewResult(Drawable image, ImageInfo info) {
                if (request != mRequest || mHierarchy == null) return;
                mState = STATE_DONE;
                mImage = image;
                mHierarchy.setImage(image, 1f, false);
                mControllerListener.onFinalImageSet(mId, info, null);
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (request != mRequest || mHierarchy == null) return;
                mState = STATE_FAILED;
                mFailure = throwable;
                mRetryShown = mTapToRetryEnabled && mRetries < MAX_TAP_TO_RETRY_ATTEMPTS;
                if (mRetryShown) mHierarchy.setRetry(throwable);
                else mHierarchy.setFailure(throwable);
                mControllerListener.onFailure(mId, throwable);
            }
        });
    }

    private void onNewResult(Drawable image, final int width, final int height, boolean immediate) {
        mState = STATE_DONE;
        mImage = image;
        mHierarchy.setImage(image, 1f, immediate);
        mControllerListener.onFinalImageSet(mId, new ImageInfo() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }
        }, null);
    }

    @Override
    public String toString() {
        return "PipelineDraweeController{id=" + mId + ", uri=" + mUri + "}";
    }
}
