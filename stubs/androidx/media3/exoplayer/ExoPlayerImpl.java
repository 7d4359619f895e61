// Stand-in for media3's ExoPlayer implementation (plain): plays nothing. prepare() opens the
// item's source off the main thread through the configured data sources (http through OkHttp,
// files and content URIs by their length), then reports BUFFERING, READY (or IDLE with an error)
// and the first frame to its listeners. While playing, the position follows the clock; the
// duration is the source's length at a nominal 1 Mbit/s, and the item ends there.
package androidx.media3.exoplayer;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

final class ExoPlayerImpl implements ExoPlayer {
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** 1 Mbit/s is 125 bytes per millisecond. */
    private static final long BYTES_PER_MS = 125;

    private final ExoPlayer.Builder config;
    private final Handler handler;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Player.Listener> analyticsListeners = new CopyOnWriteArrayList<>();
    @Nullable private MediaItem item;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private boolean playing;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long playStartedAt;
    private int loadGeneration;
    private boolean released;
    private final Runnable endOfItem = this::onEndOfItem;

    ExoPlayerImpl(ExoPlayer.Builder config) {
        this.config = config;
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Player.Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addAnalyticsListener(Player.Listener listener) {
        analyticsListeners.addIfAbsent(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        item = mediaItem;
        positionMs = 0;
        durationMs = TIME_UNSET;
        handler.removeCallbacks(endOfItem);
        if (state != STATE_IDLE) {
            setState(STATE_BUFFERING);
            load();
        }
    }

    @Override
    public void prepare() {
        if (released || state != STATE_IDLE) return;
        if (item == null) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        load();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        for (Player.Listener l : listeners) l.onPlayWhenReadyChanged(playWhenReady, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        for (Player.Listener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
        updatePlaying();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void stop() {
        loadGeneration++;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        analyticsListeners.clear();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Nullable
    @Override
    public MediaItem getCurrentMediaItem() {
        return item;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        long pos = playing ? positionMs + SystemClock.elapsedRealtime() - playStartedAt : positionMs;
        return durationMs > 0 ? Math.min(pos, durationMs) : pos;
    }

    @Override
    public void seekTo(long position) {
        positionMs = Math.max(0, durationMs > 0 ? Math.min(position, durationMs) : position);
        playStartedAt = SystemClock.elapsedRealtime();
        // Seeking out of ENDED goes straight to READY here, while media3 passes through BUFFERING
        // first.
        if (state == STATE_ENDED && (durationMs <= 0 || positionMs < durationMs)) setState(STATE_READY);
        else scheduleEnd();
    }

    private void load() {
        final int generation = ++loadGeneration;
        final MediaItem loading = item;
        Thread t = new Thread(() -> {
            long length;
            IOException error = null;
            try {
                length = openLength(loading);
            } catch (IOException e) {
                length = -1;
                error = e;
            }
            final long result = length;
            final IOException failure = error;
            handler.post(() -> {
                if (generation != loadGeneration || released) return;
                if (failure != null) {
                    // Only FileNotFoundException gets its own code, so a bad HTTP status from the
                    // stub data source lands on ERROR_CODE_IO_UNSPECIFIED, while media3 reports
                    // ERROR_CODE_IO_BAD_HTTP_STATUS for it.
                    int code = failure instanceof FileNotFoundException
                            ? PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND : PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
                    PlaybackException e = new PlaybackException("Source error", failure, code);
                    for (Player.Listener l : listeners) l.Z(e);
                    setState(STATE_IDLE);
                    return;
                }
                // For example, 1,000,000 bytes / 125 gives 8000 ms; lengths of 1 to 124 bytes are
                // raised to 1 ms, and a length of 0 or -1 leaves the duration unset.
                durationMs = result > 0 ? Math.max(1, result / BYTES_PER_MS) : TIME_UNSET;
                setState(STATE_READY);
                // The first-frame callback follows every successful load, with or without a
                // surface or video track, while media3 sends it only when a video frame is
                // actually rendered.
                for (Player.Listener l : listeners) l.onRenderedFirstFrame();
            });
        }, "ExoPlayer:Loader");
        t.setDaemon(true);
        t.start();
    }

    private long openLength(MediaItem mediaItem) throws IOException {
        if (mediaItem.localConfiguration == null) throw new FileNotFoundException("No URI for " + mediaItem.mediaId);
        Uri uri = mediaItem.localConfiguration.uri;
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            DataSource.Factory factory = config.mediaSourceFactory != null
                    ? config.mediaSourceFactory.getDataSourceFactory() : new DefaultHttpDataSource.Factory();
            return factory.createDataSource().open(uri);
        }
        if (scheme == null || "file".equals(scheme)) {
            File file = new File(uri.getPath());
            if (!file.isFile()) throw new FileNotFoundException(file.getPath());
            return file.length();
        }
        try (AssetFileDescriptor fd = config.context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            if (fd == null) throw new FileNotFoundException(uri.toString());
            return fd.getLength();
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        if (playing) {
            positionMs = getCurrentPosition();
            playStartedAt = SystemClock.elapsedRealtime();
        }
        state = newState;
        for (Player.Listener l : listeners) l.onPlaybackStateChanged(newState);
        for (Player.Listener l : listeners) l.onPlayerStateChanged(playWhenReady, newState);
        updatePlaying();
    }

    private void updatePlaying() {
        boolean nowPlaying = playWhenReady && state == STATE_READY;
        if (nowPlaying == playing) return;
        if (nowPlaying) {
            playStartedAt = SystemClock.elapsedRealtime();
        } else {
            positionMs = getCurrentPosition();
        }
        playing = nowPlaying;
        scheduleEnd();
        for (Player.Listener l : listeners) l.onIsPlayingChanged(nowPlaying);
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfItem);
        if (playing && durationMs > 0) handler.postDelayed(endOfItem, Math.max(0, durationMs - getCurrentPosition()));
    }

    private void onEndOfItem() {
        positionMs = durationMs;
        setState(STATE_ENDED);
    }
}
