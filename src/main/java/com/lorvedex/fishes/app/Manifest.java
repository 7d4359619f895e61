/*
 * Holds the app's custom permission name as a string constant.
 */
package com.lorvedex.fishes.app;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lorvedex.fishes.app.permission.JPUSH_MESSAGE";
    }
}
