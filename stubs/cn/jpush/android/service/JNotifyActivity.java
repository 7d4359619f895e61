// Stand-in for JPush's JNotifyActivity (plain): the SDK's transparent activity for opened
// notifications; it finishes at once.
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
