package com.lorvedex.fishes.app.util.system;

import android.content.Context;

/**
 * Looks resources up by name.
 */
public class ResourceUtil {

    /**
     * The id of the drawable named name in this app, or 0 when there is none (an empty or unknown
     * name).
     */
    public static int getDrawableId(Context context, String name) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
