// Stand-in for media3's PlayerView (plain): a frame that shows no video; it keeps its player and
// controller settings and shows the custom error message, or the provider's message for a player
// error, in a text line.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media3.common.ErrorMessageProvider;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private final TextView errorMessageView;
    @Nullable private Player player;
    @Nullable private ErrorMessageProvider<? super PlaybackException> errorMessageProvider;
    @Nullable private CharSequence customErrorMessage;
    @Nullable private CharSequence playerErrorMessage;
    private boolean controllerHideOnTouch = true;
    private int controllerShowTimeoutMs = 5000;
    private boolean controllerVisible;

    private final Player.Listener listener = new Player.Listener() {
        @Override
        public void Z(PlaybackException error) {
            playerErrorMessage = errorMessageProvider != null
                    ? errorMessageProvider.getErrorMessage(error).second : null;
            updateErrorMessage();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState != Player.STATE_IDLE) {
                playerErrorMessage = null;
                updateErrorMessage();
            }
        }
    };

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Builds only a black frame and an error line, with no video surface or controls, unlike
        // media3's PlayerView, which renders the player's video.
        setBackgroundColor(Color.BLACK);
        errorMessageView = new TextView(context);
        errorMessageView.setTextColor(Color.WHITE);
        errorMessageView.setGravity(Gravity.CENTER);
        errorMessageView.setVisibility(View.GONE);
        addView(errorMessageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Nullable
    public Player getPlayer() {
        return player;
    }

    public void setPlayer(@Nullable Player player) {
        if (this.player == player) return;
        if (this.player != null) this.player.removeListener(listener);
        this.player = player;
        playerErrorMessage = null;
        if (player != null) player.addListener(listener);
        updateErrorMessage();
    }

    public void setErrorMessageProvider(@Nullable ErrorMessageProvider<? super PlaybackException> provider) {
        // Stores the provider only; media3's PlayerView also refreshes the shown error right away,
        // while here a new provider is first used at the next player error.
        errorMessageProvider = provider;
    }

    public void setCustomErrorMessage(@Nullable CharSequence message) {
        customErrorMessage = message;
        updateErrorMessage();
    }

    public void setControllerHideOnTouch(boolean hideOnTouch) {
        controllerHideOnTouch = hideOnTouch;
    }

    public boolean getControllerHideOnTouch() {
        return controllerHideOnTouch;
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
        controllerShowTimeoutMs = timeoutMs;
    }

    public int getControllerShowTimeoutMs() {
        return controllerShowTimeoutMs;
    }

    public void showController() {
        // Only sets a flag that nothing clears; no controls are drawn, and nothing hides them
        // after the timeout.
        controllerVisible = true;
    }

    public boolean isControllerFullyVisible() {
        return controllerVisible;
    }

    private void updateErrorMessage() {
        CharSequence message = customErrorMessage != null ? customErrorMessage : playerErrorMessage;
        errorMessageView.setText(message);
        errorMessageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
    }
}
