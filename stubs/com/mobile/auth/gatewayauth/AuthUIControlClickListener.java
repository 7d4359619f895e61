// Stand-in for the Aliyun number-auth AuthUIControlClickListener: taps on the page's own controls
// (code 700000 back, 700002 login button, 700003 checkbox, 700004 agreement link) with JSON details.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
