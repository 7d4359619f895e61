// Stand-in for Fresco's com.facebook.drawee.interfaces.DraweeController (Fresco is AAR-only): what a
// drawee view hands its hierarchy, attach/detach and touches to; it loads the image.
package com.facebook.drawee.interfaces;

import android.view.MotionEvent;

public interface DraweeController {
    DraweeHierarchy getHierarchy();

    void setHierarchy(DraweeHierarchy hierarchy);

    void onAttach();

    void onDetach();

    boolean onTouchEvent(MotionEvent event);
}
