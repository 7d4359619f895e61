// Stand-in for butterknife.internal.DebouncingOnClickListener (ButterKnife's runtime, an AAR-only
// library): a click listener that passes one click on to doClick and drops any further click, on any
// view, until the main thread has run once more.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    static boolean enabled = true;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    private static Handler main;

    @Override
    public final void onClick(View v) {
        if (main == null || main.getLooper() != Looper.getMainLooper()) main = new Handler(Looper.getMainLooper());
        // a host that empties the main queue (a new test run) drops the pending re-enable with it
        if (!enabled && !main.hasCallbacks(ENABLE_AGAIN)) enabled = true;
        if (enabled) {
            enabled = false;
            main.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
