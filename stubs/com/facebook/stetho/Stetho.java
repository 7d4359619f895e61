// Stand-in for com.facebook.stetho.Stetho (plain: a debugging bridge to desktop developer tools, an
// AAR-only library): initialisation is accepted and nothing is exposed.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
        Log.i("Stetho", "initializeWithDefaults " + context.getPackageName());
    }
}
