/*
 * An EditText that shows a clear icon in its right compound-drawable slot only while it has focus
 * and holds text. The icon is the layout's own right drawable or, if there is none, a default one.
 * Focus changes and text changes both set its visibility through setClearIconVisible, which leaves
 * the other three drawables as they were. A touch released over the icon's area empties the box
 * and calls the event.
 */
package com.lorvedex.fishes.app.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.lorvedex.fishes.app.R;

/**
 * A search box with a clear mark at its right end, shown while it has focus and text. A tap on
 * the mark empties the box and tells the event's clear().
 */
public class EditTextAutoClear extends EditText {

    private Drawable clearDrawable;
    private EditTextAutoClearEvent event;
    /**
     * Follows onFocusChanged so that text set while the box is unfocused does not show the icon.
     */
    private boolean hasFocus;

    public EditTextAutoClear(Context context) {
        this(context, null);
    }

    public EditTextAutoClear(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextAutoClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable, in left, top, right, bottom order.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close_black);
        }
        if (clearDrawable != null) {
            // setCompoundDrawables uses the drawable's bounds, so without this the icon would have
            // no size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Hidden at first; focus and text are both needed before it shows.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setEvent(EditTextAutoClearEvent event) {
        this.event = event;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a visible icon can be tapped, since a hidden one leaves this slot null.
        Drawable right = getCompoundDrawables()[2];
        if (right != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit area lies between the start of the right padding (icon plus drawable
            // padding) and the inner padding edge: with width 300, total right padding 60 and
            // padding 12, x must fall between 240 and 288.
            boolean onMark = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onMark) {
                // This text change also runs onTextChanged, which hides the icon while the box has
                // focus.
                setText("");
                if (this.event != null) {
                    this.event.clear();
                }
                // The touch is consumed here and does not reach the EditText's own handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    public interface EditTextAutoClearEvent {
        void clear();
    }
}
