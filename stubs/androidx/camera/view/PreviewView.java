// Stand-in for CameraX's PreviewView (plain, the device): a frame where a camera preview would
// show; no camera feeds it, so it stays empty. A CameraController set on it sizes its shots by it.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class PreviewView extends FrameLayout {
    @Nullable private CameraController controller;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setController(@Nullable CameraController controller) {
        if (this.controller != null && this.controller != controller) this.controller.attachPreview(null);
        this.controller = controller;
        if (controller != null) controller.attachPreview(this);
    }

    @Nullable
    public CameraController getController() {
        return controller;
    }
}
