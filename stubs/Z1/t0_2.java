// Stand-in for androidx.core.view.WindowCompat under its shortened name Z1.t0_2:
// a = getInsetsController, b = setDecorFitsSystemWindows.
package Z1;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class t0_2 {
    private t0_2() {
    }

    public static WindowInsetsControllerCompat a(Window window, View view) {
        return WindowCompat.getInsetsController(window, view);
    }

    public static void b(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
