// Stand-in for androidx.core.os ConfigurationCompat.getLocales.
package androidx.core.os;

import android.content.res.Configuration;

public final class ConfigurationCompat {
    private ConfigurationCompat() {
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        // Unlike the library, there is no fallback to Configuration.locale below API 24.
        return LocaleListCompat.wrap(configuration.getLocales());
    }
}
