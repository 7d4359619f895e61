// Stand-in for the app's media3 time bar androidx.media3.ui.FishTimeBar (plain): draws the
// played part of the duration and turns touches into scrub start, move and stop at the touched
// position.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public class FishTimeBar extends View implements TimeBar {
    private final CopyOnWriteArrayList<OnScrubListener> listeners = new CopyOnWriteArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long position;
    private long duration;
    private boolean scrubbing;

    public FishTimeBar(Context context) {
        this(context, null);
    }

    public FishTimeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FishTimeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMinimumHeight((int) (26 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void a(OnScrubListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void setPosition(long position) {
        if (!scrubbing) this.position = position;
        invalidate();
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || duration <= 0) return false;
        long at = positionAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scrubbing = true;
                position = at;
                for (OnScrubListener l : listeners) l.F(this, at);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrubbing) return false;
                position = at;
                for (OnScrubListener l : listeners) l.a(this, at);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!scrubbing) return false;
                scrubbing = false;
                boolean canceled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                for (OnScrubListener l : listeners) l.onScrubStop(this, position, canceled);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private long positionAt(float x) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) return 0;
        float fraction = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width));
        return (long) (fraction * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float cy = getHeight() / 2f, half = getResources().getDisplayMetrics().density * 2;
        paint.setColor(0x33FFFFFF);
        canvas.drawRect(left, cy - half, right, cy + half, paint);
        if (duration > 0) {
            float x = left + (right - left) * Math.min(1f, (float) position / duration);
            paint.setColor(0xFFFFFFFF);
            canvas.drawRect(left, cy - half, x, cy + half, paint);
            canvas.drawCircle(x, cy, half * 3, paint);
        }
    }
}
