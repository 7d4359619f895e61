// Stand-in for media3's ErrorMessageProvider: turns a playback error into (code, message).
package androidx.media3.common;

import android.util.Pair;

public interface ErrorMessageProvider<T extends Throwable> {
    Pair<Integer, String> getErrorMessage(T throwable);
}
