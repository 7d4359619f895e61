// Stand-in for MobSDK (com.mob), the base of ShareSDK (plain: nothing is sent anywhere).
// submitPolicyGrantResult records the user's privacy answer and calls back onComplete on the main
// thread; init keeps the application context. isAuth tells the recorded answer (0 not given yet,
// 1 granted, -1 refused).
package com.mob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobSDK {
    private static Context context;
    private static int auth;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Context context, String appKey, String appSecret) {
        init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        auth = granted ? 1 : -1;
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(null));
    }

    public static int isAuth() {
        return auth;
    }
}
