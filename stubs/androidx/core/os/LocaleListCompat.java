// Stand-in for androidx.core.os LocaleListCompat, over the framework LocaleList.
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Has no equals or hashCode, so two wrappers of equal lists compare unequal, unlike the library.
 */
public final class LocaleListCompat {
    private final LocaleList mList;

    private LocaleListCompat(LocaleList list) {
        mList = list;
    }

    public static LocaleListCompat wrap(LocaleList list) {
        return new LocaleListCompat(list);
    }

    public static LocaleListCompat create(Locale... locales) {
        return new LocaleListCompat(new LocaleList(locales));
    }

    public Locale get(int index) {
        return index >= 0 && index < mList.size() ? mList.get(index) : null;
    }

    public int size() {
        return mList.size();
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public String toLanguageTags() {
        return mList.toLanguageTags();
    }

    public Object unwrap() {
        return mList;
    }
}
