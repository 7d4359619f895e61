// Stand-in for androidx.asynclayoutinflater.view AsyncLayoutInflater: inflate() returns at once and
// the view is inflated in a later main-thread message, then handed to the listener (not attached
// to the parent). A LayoutInflater.Factory2 given to the constructor takes part in view creation.
package androidx.asynclayoutinflater.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AsyncLayoutInflater {
    public interface OnInflateFinishedListener {
        void onInflateFinished(View view, int resid, ViewGroup parent);
    }

    private final LayoutInflater mInflater;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AsyncLayoutInflater(Context context) {
        this(context, null);
    }

    public AsyncLayoutInflater(Context context, LayoutInflater.Factory2 factory) {
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        if (factory != null) inflater.setFactory2(factory);
        mInflater = inflater;
    }

    public void inflate(int resid, ViewGroup parent, OnInflateFinishedListener callback) {
        if (callback == null) throw new NullPointerException("callback argument may not be null!");
        mHandler.post(() -> callback.onInflateFinished(mInflater.inflate(resid, parent, false), resid, parent));
    }
}
