// Stand-in for media3's LegacyPlayerControlView (plain): holds a FishTimeBar under the progress
// id W3.a0_2.J (unless its layout supplies one), shows the player's position and duration on it
// while it plays, and seeks the player where scrubbing stops.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;

public class LegacyPlayerControlView extends FrameLayout {
    private static final long UPDATE_INTERVAL_MS = 200;
    @Nullable private Player player;
    private final Runnable updateProgress = this::updateProgress;

    private final TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
        @Override public void F(TimeBar timeBar, long position) {}

        @Override public void a(TimeBar timeBar, long position) {}

        @Override
        public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
            if (!canceled && player != null) player.seekTo(position);
        }
    };

    public LegacyPlayerControlView(Context context) {
        this(context, null);
    }

    public LegacyPlayerControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegacyPlayerControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // No layout is inflated here, while media3 inflates its own control layout with buttons
        // and position text.
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeBar();
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    /**
     * No thread check is made here, while media3 throws unless it is called on the main thread
     * with a player whose application looper is the main looper.
     */
    public void setPlayer(@Nullable Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
        updateProgress();
    }

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updateProgress();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateProgress();
        }
    };

    private TimeBar timeBar() {
        android.view.View found = findViewById(W3.a0_2.J);
        TimeBar bar = found instanceof TimeBar ? (TimeBar) found : null;
        if (bar == null) {
            FishTimeBar created = new FishTimeBar(getContext());
            created.setId(W3.a0_2.J);
            addView(created, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            created.a(scrubListener);
            bar = created;
        } else if (bar instanceof FishTimeBar) {
            ((FishTimeBar) bar).a(scrubListener);
        }
        return bar;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(updateProgress);
    }

    private void updateProgress() {
        removeCallbacks(updateProgress);
        TimeBar bar = timeBar();
        if (player == null) {
            bar.setDuration(0);
            bar.setPosition(0);
            return;
        }
        long duration = player.getDuration();
        bar.setDuration(Math.max(0, duration));
        bar.setPosition(player.getCurrentPosition());
        // Updates repeat only while playing, while media3 also polls, more slowly, when the player
        // is buffering, or ready but paused.
        if (isAttachedToWindow() && player.isPlaying()) postDelayed(updateProgress, UPDATE_INTERVAL_MS);
    }
}
