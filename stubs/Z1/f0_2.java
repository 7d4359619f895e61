// Stand-in for androidx.core.view.ViewCompat under its shortened name Z1.f0_2: E = getRootWindowInsets,
// x0 = setOnApplyWindowInsetsListener, q0 = setWindowInsetsAnimationCallback, O = isLaidOut,
// k = generateViewId.
package Z1;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

public final class f0_2 {
    private f0_2() {
    }

    public static WindowInsetsCompat E(View view) {
        return ViewCompat.getRootWindowInsets(view);
    }

    public static void x0(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void q0(View view, WindowInsetsAnimationCompat.Callback callback) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback);
    }

    public static boolean O(View view) {
        return ViewCompat.isLaidOut(view);
    }

    public static int k() {
        return ViewCompat.generateViewId();
    }
}
