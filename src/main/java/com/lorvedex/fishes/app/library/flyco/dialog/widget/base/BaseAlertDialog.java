package com.lorvedex.fishes.app.library.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnenor.common.dialog.CommonDialog;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;

/**
 * An alert dialog set up by a chain of calls: a title (shown unless isTitleShow(false)), the
 * content, and one to three buttons with their texts and colours. setOnBtnClickL gives the
 * buttons' listeners in the order of the texts; it may come before or after show(). A button
 * without a listener closes the dialog. The subclasses lay the parts out.
 *
 * @param <T> the subclass, which every setter returns
 */
@SuppressWarnings("unchecked")
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends CommonDialog {

    protected String title = "";
    protected boolean titleShow = true;
    protected int titleTextColor = Color.parseColor("#333333");
    protected float titleTextSize = 20;
    protected String content = "";
    protected int contentTextColor = Color.parseColor("#666666");
    protected float contentTextSize = 16;
    protected int btnNum = 2;
    protected final String[] btnTexts = new String[3];
    protected final int[] btnTextColors = {Color.parseColor("#333333"), Color.parseColor("#333333"), Color.parseColor("#333333")};
    protected int btnPressColor = Color.parseColor("#E3E3E3");
    protected final OnBtnClickL[] btnListeners = new OnBtnClickL[3];
    protected final float density;

    public BaseAlertDialog(Context context) {
        super(context, R.style.CommonDialog);
        density = context.getResources().getDisplayMetrics().density;
        btnTexts[0] = context.getString(android.R.string.cancel);
        btnTexts[1] = context.getString(android.R.string.ok);
    }

    public T title(String title) {
        this.title = title;
        return (T) this;
    }

    public T isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return (T) this;
    }

    public T titleTextColor(int color) {
        this.titleTextColor = color;
        return (T) this;
    }

    /** In sp. */
    public T titleTextSize(float size) {
        this.titleTextSize = size;
        return (T) this;
    }

    public T content(String content) {
        this.content = content;
        return (T) this;
    }

    /** How many buttons show, 1 to 3. */
    public T btnNum(int btnNum) {
        if (btnNum < 1 || btnNum > 3) {
            throw new IllegalStateException("btnNum is [1,3]!");
        }
        this.btnNum = btnNum;
        return (T) this;
    }

    /** The buttons' texts, in order; as many as btnNum. */
    public T btnText(String... texts) {
        if (texts.length < 1 || texts.length > 3) {
            throw new IllegalStateException(" range of param btnTexts length is [1,3]!");
        }
        System.arraycopy(texts, 0, btnTexts, 0, texts.length);
        return (T) this;
    }

    public T btnTextColor(int... colors) {
        if (colors.length < 1 || colors.length > 3) {
            throw new IllegalStateException(" range of param textColors length is [1,3]!");
        }
        System.arraycopy(colors, 0, btnTextColors, 0, colors.length);
        return (T) this;
    }

    /** The background of a button while it is pressed. */
    public T btnPressColor(int color) {
        this.btnPressColor = color;
        return (T) this;
    }

    /** The buttons' listeners, in the order of their texts. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        if (listeners.length < 1 || listeners.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }
        System.arraycopy(listeners, 0, btnListeners, 0, listeners.length);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The dialog's width as a share of the screen's. */
    protected float widthScale() {
        return 0.85f;
    }

    /** The whole dialog, made when it is first shown. */
    protected abstract View createView();

    protected int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    protected TextView text(String text, int color, float sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    /** A white card with rounded corners, the dialog's background. */
    protected Drawable cardBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(5));
        return background;
    }

    /**
     * The button at index (0 to 2) with its text and colour; it calls its listener when clicked,
     * or closes the dialog when it has none.
     */
    protected TextView button(final int index) {
        TextView button = text(btnTexts[index] == null ? "" : btnTexts[index], btnTextColors[index], 15);
        button.setGravity(Gravity.CENTER);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(btnPressColor));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        button.setBackground(background);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnListeners[index] != null) {
                    btnListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    protected View divider(boolean vertical) {
        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        int thickness = Math.max(1, dp(0.5f));
        line.setLayoutParams(vertical ? new LinearLayout.LayoutParams(thickness, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, thickness));
        return line;
    }
}
