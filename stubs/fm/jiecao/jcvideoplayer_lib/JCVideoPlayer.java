// Stand-in for JCVideoPlayer's JCVideoPlayer (fm.jiecao.jcvideoplayer_lib), plain: the player
// view. setUp(url, screen, title...) prepares it; its start button plays the video in a
// VideoView over the thumbnail, a tap on the playing video pauses or resumes it, and at the end
// the thumbnail and start button come back. startFullscreen puts a new player of the given class
// over the whole screen of the activity and starts it; its back button takes it away.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

public abstract class JCVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public String url = "";
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public Object[] objects;
    public final VideoView videoView;
    public final TextView startButton;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnClickListener(v -> {
            if (videoView.isPlaying()) videoView.pause();
            else videoView.start();
        });
        videoView.setOnCompletionListener(mp -> onPlayEnd());
        startButton = new TextView(context);
        startButton.setText("\u25B6");
        startButton.setTextSize(40);
        startButton.setTextColor(Color.WHITE);
        startButton.setGravity(Gravity.CENTER);
        startButton.setOnClickListener(v -> startVideo());
    }

    /** Prepares the player for url on the given screen kind; objects[0], if any, is the title. */
    public boolean setUp(String url, int screen, Object... objects) {
        if (url == null || url.isEmpty()) return false;
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        videoView.stopPlayback();
        onSetUp();
        return true;
    }

    /** For the look of a subclass after setUp. */
    protected void onSetUp() {
    }

    /** For the look of a subclass when the video ends. */
    protected void onPlayEnd() {
        startButton.setVisibility(VISIBLE);
    }

    public void startVideo() {
        if (url == null || url.isEmpty()) return;
        startButton.setVisibility(GONE);
        boolean remote = url.startsWith("http") || url.startsWith("content:") || url.startsWith("file:");
        videoView.setVideoURI(remote ? Uri.parse(url) : Uri.fromFile(new File(url)));
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        videoView.stopPlayback();
    }

    /** Takes a full-screen player away; true when there was one to take. */
    public boolean quitFullscreen() {
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN || !(getParent() instanceof ViewGroup)) return false;
        release();
        ((ViewGroup) getParent()).removeView(this);
        return true;
    }

    public static void startFullscreen(Context context, Class<? extends JCVideoPlayer> cls, String url, Object... objects) {
        Activity activity = activityOf(context);
        if (activity == null) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        try {
            JCVideoPlayer player = cls.getConstructor(Context.class).newInstance(activity);
            content.addView(player, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (player.setUp(url, SCREEN_WINDOW_FULLSCREEN, objects)) player.startVideo();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("JCVideoPlayer: cannot make a " + cls.getName(), e);
        }
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
