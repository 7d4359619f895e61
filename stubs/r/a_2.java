// Stand-in for the asynclayoutinflater-appcompat factory (AsyncAppCompatFactory) under its shortened
// name r.a_2: a LayoutInflater.Factory2 for AsyncLayoutInflater. The app's layouts name their view
// classes in full, so it leaves every view to the inflater (returns null).
package r;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class a_2 implements LayoutInflater.Factory2 {
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
