// Stand-in for androidx.core.content.res ResourcesCompat.getFont and getDrawable, on Resources.getFont
// and Resources.getDrawable.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) throws Resources.NotFoundException {
        return res.getDrawable(id, theme);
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
