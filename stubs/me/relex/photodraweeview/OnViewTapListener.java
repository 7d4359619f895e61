// Stand-in for PhotoDraweeView's me.relex.photodraweeview.OnViewTapListener (an AAR-only library):
// hears of a single tap on the view, with where it fell.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
