// Stand-in for the Aliyun number-auth ActivityResultListener: results of activities started from
// the auth page.
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
