package com.lorvedex.fishes.app.util;

import android.os.Handler;
import android.os.Message;

/**
 * Posts a result to a Handler: the message's what is the given code and its obj the data.
 */
public class SendMessageUtil {

    public static void sendMessage(Object data, Handler handler, int what) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, data);
        handler.sendMessage(msg);
    }
}
