// Stand-in for androidx.multidex.MultiDex (an AAR-only library): on this host every class is on one
// class path, so there are no secondary dex files to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
