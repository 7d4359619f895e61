// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): with(context).permission(...)
// .callback(listener).start() answers with the host's permission state: onSucceed with all the
// permissions when the app holds every one, else onFailed with those it lacks. It asks the user
// for nothing. hasPermission tells whether the app holds all the permissions given.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {
    private final Context context;
    private int requestCode;
    private String[] permissions = new String[0];
    private PermissionListener callback;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public static boolean hasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static boolean hasPermission(Context context, List<String> permissions) {
        return hasPermission(context, permissions.toArray(new String[0]));
    }

    public AndPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public AndPermission permission(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    public AndPermission callback(PermissionListener callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        if (callback == null) return;
        if (denied.isEmpty()) callback.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
        else callback.onFailed(requestCode, denied);
    }
}
