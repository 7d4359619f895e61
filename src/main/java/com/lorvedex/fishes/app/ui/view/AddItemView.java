package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A settings-style row built in code: a left icon, a title, a value on the right and an arrow,
 * with optional lines above and below. The setters return the row so that a screen can build it
 * in one chain; a click on the row reaches the listener with the row's root view, whose tag is
 * the number given to setOnRootClickListener.
 */
public class AddItemView extends LinearLayout {

    private final LinearLayout rootLayout;
    private final ImageView leftIcon;
    private final TextView textContent;
    private final TextView rightText;
    private final TextView arrow;
    private final View topDivider;
    private final View bottomDivider;
    private OnRootClickListener onRootClickListener;

    public AddItemView(Context context) {
        this(context, null);
    }

    public AddItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int lineHeight = Math.max(1, dp(0.5f));
        int padding = dp(15);

        topDivider = new View(context);
        topDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        topDivider.setVisibility(GONE);
        addView(topDivider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(HORIZONTAL);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.setPadding(padding, 0, padding, 0);
        addView(rootLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        leftIcon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
        iconParams.rightMargin = dp(10);
        rootLayout.addView(leftIcon, iconParams);

        textContent = new TextView(context);
        textContent.setTextColor(Color.parseColor("#333333"));
        rootLayout.addView(textContent, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        rightText = new TextView(context);
        rightText.setGravity(Gravity.END);
        rightText.setTextColor(Color.parseColor("#999999"));
        rootLayout.addView(rightText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        arrow = new TextView(context);
        arrow.setText("\u203A");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        arrow.setTextColor(Color.parseColor("#999999"));
        arrow.setPadding(dp(8), 0, 0, 0);
        rootLayout.addView(arrow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bottomDivider = new View(context);
        bottomDivider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        bottomDivider.setVisibility(GONE);
        addView(bottomDivider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight));

        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRootClickListener != null) {
                    onRootClickListener.onRootClick(v);
                }
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param iconRes   the left icon
     * @param title     the row's title
     * @param rightText the value at the right end (styled text keeps its spans)
     * @param showArrow whether the arrow at the right end shows
     */
    public AddItemView initMine(int iconRes, String title, CharSequence rightText, boolean showArrow) {
        leftIcon.setImageResource(iconRes);
        textContent.setText(title);
        this.rightText.setText(rightText);
        showArrow(showArrow);
        return this;
    }

    /** The listener hears clicks on the row; the row's root view carries tag. */
    public AddItemView setOnRootClickListener(OnRootClickListener listener, int tag) {
        this.onRootClickListener = listener;
        rootLayout.setTag(tag);
        return this;
    }

    /** Space above and below the row's content, in dp. */
    public AddItemView setRootPaddingTopBottom(int top, int bottom) {
        rootLayout.setPadding(rootLayout.getPaddingLeft(), dp(top), rootLayout.getPaddingRight(), dp(bottom));
        return this;
    }

    public AddItemView showLeftIcon(boolean show) {
        leftIcon.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /** The left icon's size, in dp. */
    public AddItemView setLeftIconSize(int width, int height) {
        ViewGroup.LayoutParams params = leftIcon.getLayoutParams();
        params.width = dp(width);
        params.height = dp(height);
        leftIcon.setLayoutParams(params);
        return this;
    }

    public AddItemView showArrow(boolean show) {
        arrow.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public AddItemView showDivider(boolean top, boolean bottom) {
        topDivider.setVisibility(top ? VISIBLE : GONE);
        bottomDivider.setVisibility(bottom ? VISIBLE : GONE);
        return this;
    }

    /** The title's colour, a colour resource. */
    public AddItemView setTextContentColor(int colorRes) {
        textContent.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** The title's size, in sp. */
    public AddItemView setTextContentSize(int size) {
        textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /** The value's colour, a colour resource; spans given in initMine keep their own colour. */
    public AddItemView setRightTextColor(int colorRes) {
        rightText.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    /** The value's size, in sp. */
    public AddItemView setRightTextSize(int size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public interface OnRootClickListener {
        void onRootClick(View view);
    }
}
