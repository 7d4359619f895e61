// Stand-in for Fresco's com.facebook.drawee.interfaces.SettableDraweeHierarchy (Fresco is AAR-only):
// the hierarchy a controller sets the loaded image, the failure or the retry state on.
package com.facebook.drawee.interfaces;

import android.graphics.drawable.Drawable;

public interface SettableDraweeHierarchy extends DraweeHierarchy {
    void reset();

    void setImage(Drawable drawable, float progress, boolean immediate);

    void setProgress(float progress, boolean immediate);

    void setFailure(Throwable throwable);

    void setRetry(Throwable throwable);
}
