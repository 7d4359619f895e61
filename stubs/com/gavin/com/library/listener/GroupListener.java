// Stand-in for StickyDecoration's com.gavin.com.library.listener.GroupListener (not served by Maven
// Central): names the group of an item position; consecutive items with one name form a group.
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
