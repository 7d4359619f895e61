/*
 * Subclass of JPush's JPushMessageReceiver that overrides no callbacks.
 */
package com.lorvedex.fishes.app.push;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
}
