package com.lorvedex.fishes.app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的界面: the activities that opened another screen through BasicActivity.startAc, oldest
 * first, so that a screen at the end of a flow can close the ones before it.
 */
public class ActivityUtil {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /** Forgets the activity; called when it is destroyed. */
    public static void removeSingleActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Finishes the last count recorded activities (the most recent first) and forgets them; the
     * older ones stay. A count above the list size finishes them all.
     */
    public static void finishActivty(int count) {
        for (int i = 0; i < count && !activityList.isEmpty(); i++) {
            Activity activity = activityList.remove(activityList.size() - 1);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
