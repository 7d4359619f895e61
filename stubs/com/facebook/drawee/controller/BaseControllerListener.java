// Stand-in for Fresco's com.facebook.drawee.controller.BaseControllerListener (Fresco is AAR-only): a
// controller listener that does nothing until overridden.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

/**
 * Every callback is empty, and a single shared instance, cast to any type parameter, serves as the
 * no-op listener.
 */
public class BaseControllerListener<INFO> implements ControllerListener<INFO> {
    private static final ControllerListener<Object> NO_OP_LISTENER = new BaseControllerListener<Object>();

    @SuppressWarnings("unchecked")
    public static <INFO> ControllerListener<INFO> getNoOpListener() {
        return (ControllerListener<INFO>) NO_OP_LISTENER;
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
    }

    @Override
    public void onFinalImageSet(String id, INFO imageInfo, Animatable animatable) {
    }

    @Override
    public void onIntermediateImageSet(String id, INFO imageInfo) {
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
    }

    @Override
    public void onRelease(String id) {
    }
}
