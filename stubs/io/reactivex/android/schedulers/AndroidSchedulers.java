// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers (an AAR-only library),
// working: an RxJava 2 Scheduler that runs work on the main thread's Looper (or a given one).
package io.reactivex.android.schedulers;

import android.os.Looper;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {
    private static final Scheduler MAIN_THREAD = new HandlerScheduler(null);

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }

    public static Scheduler from(Looper looper) {
        if (looper == null) throw new NullPointerException("looper == null");
        return new HandlerScheduler(looper);
    }
}
