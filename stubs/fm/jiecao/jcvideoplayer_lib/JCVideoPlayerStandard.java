// Stand-in for JCVideoPlayer's JCVideoPlayerStandard (fm.jiecao.jcvideoplayer_lib), in the
// app-modified form its callers use (the thumbnail ivThumb is a Fresco SimpleDraweeView): the
// player with a thumbnail shown until it plays, a centred start button, a top bar with a back
// button and the title, and the back button of the tiny window.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public SimpleDraweeView ivThumb;
    public ImageView backButton;
    public TextView titleTextView;
    public ImageView tinyBackImageView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The views are built in code here with platform icons, while the library inflates them
        // from its own layout file.
        ivThumb = new SimpleDraweeView(context);
        ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivThumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setOnClickListener(v -> quitFullscreen());
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        top.addView(backButton);
        top.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        tinyBackImageView = new ImageView(context);
        tinyBackImageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        tinyBackImageView.setVisibility(GONE);
        // Here the tiny window's close button only stops playback and the view stays where it is,
        // unlike the library, which takes the tiny window away.
        tinyBackImageView.setOnClickListener(v -> release());
        addView(tinyBackImageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onSetUp() {
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? String.valueOf(objects[0]) : "");
        backButton.setVisibility(currentScreen == SCREEN_WINDOW_FULLSCREEN ? VISIBLE : GONE);
        tinyBackImageView.setVisibility(currentScreen == SCREEN_WINDOW_TINY ? VISIBLE : GONE);
        ivThumb.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }

    @Override
    public void startVideo() {
        ivThumb.setVisibility(GONE);
        super.startVideo();
    }

    @Override
    protected void onPlayEnd() {
        ivThumb.setVisibility(VISIBLE);
        super.onPlayEnd();
    }
}
