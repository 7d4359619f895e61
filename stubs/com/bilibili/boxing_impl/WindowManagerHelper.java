// Stand-in for boxing_impl's WindowManagerHelper (com.bilibili.boxing_impl): the status bar's
// height as the platform's own dimension gives it.
package com.bilibili.boxing_impl;

import android.content.Context;

public class WindowManagerHelper {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
