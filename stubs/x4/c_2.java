// Stand-in for a viewpager2 helper that the app calls by a shortened name: a(pager) gives the
// ViewPager2's inner RecyclerView (its only child).
package x4;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class c_2 {
    private c_2() {
    }

    public static RecyclerView a(ViewPager2 pager) {
        return (RecyclerView) pager.getChildAt(0);
    }
}
