// Stand-in for the asynclayoutinflater-appcompat factory AsyncAppCompatFactory: a
// LayoutInflater.Factory2 for AsyncLayoutInflater. The app's layouts name their view
// classes in full, so it leaves every view to the inflater (returns null).
package androidx.asynclayoutinflater.appcompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class AsyncAppCompatFactory implements LayoutInflater.Factory2 {
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
