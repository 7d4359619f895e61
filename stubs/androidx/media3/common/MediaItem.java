// Stand-in for media3's MediaItem (plain): the URI and id of one item given to a player.
// g/c/a are the shortened names of setUri/setMediaId/build that the app calls.
package androidx.media3.common;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Unlike media3's MediaItem, this class does not override equals or hashCode, so two items built
 * from the same URI and id compare unequal.
 */
public class MediaItem {
    public final String mediaId;
    @Nullable public final LocalConfiguration localConfiguration;

    protected MediaItem(String mediaId, @Nullable Uri uri) {
        this.mediaId = mediaId;
        this.localConfiguration = uri == null ? null : new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public static class Builder {
        @Nullable private Uri uri;
        @Nullable private String mediaId;

        public Builder setUri(@Nullable String uri) {
            this.uri = uri == null ? null : Uri.parse(uri);
            return this;
        }

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(mediaId != null ? mediaId : "", uri);
        }

        public Builder g(@Nullable String uri) {
            return setUri(uri);
        }

        public Builder c(String mediaId) {
            return setMediaId(mediaId);
        }

        public MediaItem a() {
            return build();
        }
    }
}
