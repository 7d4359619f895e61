// Stand-in for androidx.lifecycle:lifecycle-process ProcessLifecycleOwner: CREATED from the first
// use, STARTED/RESUMED while any activity is started/resumed; the way down waits 700 ms so that
// switching between activities does not count as leaving the app.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public final class ProcessLifecycleOwner implements v_2 {
    private static final long TIMEOUT_MS = 700;
    private static ProcessLifecycleOwner instance;

    private final LifecycleRegistry registry = new LifecycleRegistry(this);
    private Handler handler;
    private int started;
    private int resumed;
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private final Runnable delayed = () -> {
        if (resumed == 0) {
            pauseSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (started == 0 && pauseSent) {
            stopSent = true;
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    };

    private ProcessLifecycleOwner() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public static synchronized ProcessLifecycleOwner get() {
        if (instance == null) instance = new ProcessLifecycleOwner();
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    private Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    /** Called by the stand-in ComponentActivity. */
    public static void activityStarted() {
        ProcessLifecycleOwner p = get();
        p.started++;
        if (p.started == 1 && p.stopSent) {
            p.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            p.stopSent = false;
        }
    }

    public static void activityResumed() {
        ProcessLifecycleOwner p = get();
        p.resumed++;
        if (p.resumed == 1) {
            if (p.pauseSent) {
                p.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                p.pauseSent = false;
            } else {
                p.handler().removeCallbacks(p.delayed);
            }
        }
    }

    public static void activityPaused() {
        ProcessLifecycleOwner p = get();
        if (p.resumed > 0) p.resumed--;
        if (p.resumed == 0) p.handler().postDelayed(p.delayed, TIMEOUT_MS);
    }

    public static void activityStopped() {
        ProcessLifecycleOwner p = get();
        if (p.started > 0) p.started--;
        if (p.started == 0 && p.pauseSent) {
            p.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            p.stopSent = true;
        }
    }
}
