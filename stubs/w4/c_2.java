// Stand-in for a viewpager2 helper that the app calls by a shortened name: a(holder) gives the
// fragment shown in a FragmentViewHolder's container, or null before one is placed there.
package w4;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentViewHolder;

public final class c_2 {
    private c_2() {
    }

    public static Fragment a(FragmentViewHolder holder) {
        Object tag = holder.getContainer().getTag();
        return tag instanceof Fragment ? (Fragment) tag : null;
    }
}
