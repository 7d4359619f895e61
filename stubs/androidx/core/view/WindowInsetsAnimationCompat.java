// Stand-in for androidx.core.view WindowInsetsAnimationCompat and its Callback, over the framework
// WindowInsetsAnimation.
package androidx.core.view;

import android.view.WindowInsetsAnimation;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.List;

public final class WindowInsetsAnimationCompat {
    private final WindowInsetsAnimation mAnimation;

    WindowInsetsAnimationCompat(WindowInsetsAnimation animation) {
        mAnimation = animation;
    }

    public int getTypeMask() {
        return mAnimation.getTypeMask();
    }

    public float getFraction() {
        return mAnimation.getFraction();
    }

    public float getInterpolatedFraction() {
        return mAnimation.getInterpolatedFraction();
    }

    public long getDurationMillis() {
        return mAnimation.getDurationMillis();
    }

    public static final class BoundsCompat {
        private final Insets mLowerBound;
        private final Insets mUpperBound;

        public BoundsCompat(Insets lowerBound, Insets upperBound) {
            mLowerBound = lowerBound;
            mUpperBound = upperBound;
        }

        public Insets getLowerBound() {
            return mLowerBound;
        }

        public Insets getUpperBound() {
            return mUpperBound;
        }
    }

    public abstract static class Callback {
        public static final int DISPATCH_MODE_STOP = 0;
        public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;
        private final int mDispatchMode;

        public Callback(int dispatchMode) {
            mDispatchMode = dispatchMode;
        }

        public final int getDispatchMode() {
            return mDispatchMode;
        }

        public void onPrepare(WindowInsetsAnimationCompat animation) {
        }

        public BoundsCompat onStart(WindowInsetsAnimationCompat animation, BoundsCompat bounds) {
            return bounds;
        }

        public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations);

        public void onEnd(WindowInsetsAnimationCompat animation) {
        }

        WindowInsetsAnimation.Callback toPlatform() {
            // Each callback wraps the framework animation in a new WindowInsetsAnimationCompat, so
            // onPrepare, onStart, onProgress and onEnd get a different object for the same
            // animation. androidx keeps one compat object per running animation, so code here
            // should compare animations by content, not identity.
            return new WindowInsetsAnimation.Callback(mDispatchMode) {
                @Override
                public void onPrepare(WindowInsetsAnimation animation) {
                    Callback.this.onPrepare(new WindowInsetsAnimationCompat(animation));
                }

                @Override
                public WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
                    BoundsCompat b = Callback.this.onStart(new WindowInsetsAnimationCompat(animation), new BoundsCompat(
                            Insets.toCompatInsets(bounds.getLowerBound()), Insets.toCompatInsets(bounds.getUpperBound())));
                    return new WindowInsetsAnimation.Bounds(b.getLowerBound().toPlatformInsets(), b.getUpperBound().toPlatformInsets());
                }

                @Override
                public android.view.WindowInsets onProgress(android.view.WindowInsets insets, List<WindowInsetsAnimation> running) {
                    List<WindowInsetsAnimationCompat> list = new ArrayList<>();
                    for (WindowInsetsAnimation a : running) list.add(new WindowInsetsAnimationCompat(a));
                    return Callback.this.onProgress(WindowInsetsCompat.toWindowInsetsCompat(insets), list).toWindowInsets();
                }

                @Override
                public void onEnd(WindowInsetsAnimation animation) {
                    Callback.this.onEnd(new WindowInsetsAnimationCompat(animation));
                }
            };
        }
    }
}
