// Stand-in for androidx.core.view WindowInsetsControllerCompat, over the window's framework
// WindowInsetsController. Shortened names: b = hide, g = show, f = setSystemBarsBehavior,
// e = setAppearanceLightNavigationBars; behavior is systemBarsBehavior.
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public static final int BEHAVIOR_DEFAULT = 1;
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2;

    private final Window mWindow;

    /**
     * The view is ignored and every call goes through the window's insets controller, an API 30
     * call, so this needs API 30; androidx also supports older releases.
     */
    public WindowInsetsControllerCompat(Window window, View view) {
        mWindow = window;
    }

    private WindowInsetsController controller() {
        return mWindow.getInsetsController();
    }

    public void hide(int types) {
        WindowInsetsController c = controller();
        if (c != null) c.hide(types);
    }

    public void b(int types) {
        hide(types);
    }

    public void show(int types) {
        WindowInsetsController c = controller();
        if (c != null) c.show(types);
    }

    public void g(int types) {
        show(types);
    }

    public int getSystemBarsBehavior() {
        WindowInsetsController c = controller();
        return c == null ? BEHAVIOR_DEFAULT : c.getSystemBarsBehavior();
    }

    public void setSystemBarsBehavior(int behavior) {
        WindowInsetsController c = controller();
        if (c != null) c.setSystemBarsBehavior(behavior);
    }

    public void f(int behavior) {
        setSystemBarsBehavior(behavior);
    }

    public int getBehavior() {
        return getSystemBarsBehavior();
    }

    public void setBehavior(int behavior) {
        setSystemBarsBehavior(behavior);
    }

    private void appearance(boolean on, int bit) {
        WindowInsetsController c = controller();
        if (c != null) c.setSystemBarsAppearance(on ? bit : 0, bit);
    }

    private boolean hasAppearance(int bit) {
        WindowInsetsController c = controller();
        return c != null && (c.getSystemBarsAppearance() & bit) != 0;
    }

    public boolean isAppearanceLightStatusBars() {
        return hasAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public void setAppearanceLightStatusBars(boolean isLight) {
        appearance(isLight, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public boolean isAppearanceLightNavigationBars() {
        return hasAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public void setAppearanceLightNavigationBars(boolean isLight) {
        appearance(isLight, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public void e(boolean isLight) {
        setAppearanceLightNavigationBars(isLight);
    }
}
