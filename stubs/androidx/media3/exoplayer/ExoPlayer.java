// Stand-in for media3's ExoPlayer and its Builder (plain). The single-letter members are the
// shortened names the app calls: K setMediaItem, B setPlayWhenReady, k stop, U removeListener,
// Y addListener, R getDuration; Builder p setMediaSourceFactory, q setRenderersFactory, g build;
// b_2 is the Builder under its shortened name.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.MediaSource;

public interface ExoPlayer extends Player {
    /** The app hands its Player.Listener here; it is kept with the player and gets no calls. */
    void addAnalyticsListener(Player.Listener listener);

    default void K(MediaItem mediaItem) {
        setMediaItem(mediaItem);
    }

    default void B(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    default void k() {
        stop();
    }

    default void U(Player.Listener listener) {
        removeListener(listener);
    }

    default void Y(Player.Listener listener) {
        addListener(listener);
    }

    default long R() {
        return getDuration();
    }

    class Builder {
        final Context context;
        MediaSource.Factory mediaSourceFactory;
        RenderersFactory renderersFactory;
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        boolean handleAudioFocus;
        boolean handleAudioBecomingNoisy;
        private boolean built;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory mediaSourceFactory) {
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        public Builder setRenderersFactory(RenderersFactory renderersFactory) {
            this.renderersFactory = renderersFactory;
            return this;
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            this.audioAttributes = audioAttributes;
            this.handleAudioFocus = handleAudioFocus;
            return this;
        }

        public Builder setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
            this.handleAudioBecomingNoisy = handleAudioBecomingNoisy;
            return this;
        }

        public ExoPlayer build() {
            if (built) throw new IllegalStateException("build() has already been called");
            built = true;
            return new ExoPlayerImpl(this);
        }

        public Builder p(MediaSource.Factory mediaSourceFactory) {
            return setMediaSourceFactory(mediaSourceFactory);
        }

        public Builder q(RenderersFactory renderersFactory) {
            return setRenderersFactory(renderersFactory);
        }

        public ExoPlayer g() {
            return build();
        }
    }

    class b_2 extends Builder {
        public b_2(Context context) {
            super(context);
        }
    }
}
