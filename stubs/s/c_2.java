// Stand-in for androidx.asynclayoutinflater.view.AsyncLayoutInflater under its shortened name s.c_2:
// a(resid, parent, listener) = inflate; e_2 = OnInflateFinishedListener with a(view, resid, parent).
package s;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

public class c_2 extends AsyncLayoutInflater {
    public interface e_2 {
        void a(View view, int resid, ViewGroup parent);
    }

    public c_2(Context context) {
        super(context);
    }

    public c_2(Context context, LayoutInflater.Factory2 factory) {
        super(context, factory);
    }

    public void a(int resid, ViewGroup parent, e_2 callback) {
        inflate(resid, parent, callback::a);
    }
}
