// Stand-in for AndPermission's PermissionListener (com.yanzhenjie.permission): the answer to a
// request, with its request code and the permissions granted or denied.
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {
    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
