package com.lorvedex.fishes.app.util;

/**
 * 防止快速重复点击. isFastClick answers true when a click may go ahead: the first click on a view,
 * a click on another view, or one that comes MIN_CLICK_DELAY_TIME after the last accepted click on
 * the same view. A second tap on the same view within that time gives false.
 */
public class ClickUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    private static int lastClickId = -1;
    private static long lastClickTime;

    public static synchronized boolean isFastClick(int viewId) {
        long now = System.currentTimeMillis();
        if (viewId == lastClickId && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickId = viewId;
        lastClickTime = now;
        return true;
    }
}
