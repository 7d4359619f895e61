// Stand-in for androidx.core.content.res ResourcesCompat.getFont, on Resources.getFont.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    /** Null when the font resource cannot be loaded, as with the library. */
    public static Typeface getFont(Context context, int id) {
        if (context.isRestricted()) return null;
        try {
            return context.getResources().getFont(id);
        } catch (Resources.NotFoundException | UnsupportedOperationException e) {
            return null;
        }
    }
}
