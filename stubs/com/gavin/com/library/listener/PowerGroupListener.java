// Stand-in for StickyDecoration's com.gavin.com.library.listener.PowerGroupListener (not served by
// Maven Central): names an item's group and gives the view drawn as that group's header.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener extends GroupListener {
    View getGroupView(int position);
}
