/*
 * Builds the confirm dialog's view tree once, when BaseAlertDialog.onCreate calls createView on
 * first show, from the fields that the inherited setters and style() have filled. The card stacks
 * the title, an optional rule, the content, a full-width divider and a row of btnNum equal-width
 * buttons separated by vertical dividers. style is read only while building, so style() and the
 * other setters take effect only when called before the dialog is first shown.
 */
package com.lorvedex.fishes.app.library.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvedex.fishes.app.library.flyco.dialog.widget.base.BaseAlertDialog;

/**
 * The app's usual confirm dialog: a white card with the title, the content and a row of buttons
 * along the bottom split by lines (two by default: cancel on the left, confirm on the right).
 * style(STYLE_ONE) puts the title at the left over a line; style(STYLE_TWO) centres title and
 * content.
 */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    /**
     * Any value other than STYLE_TWO lays out as STYLE_ONE, because createView only tests for
     * STYLE_TWO.
     */
    private int style = STYLE_ONE;

    public NormalDialog(Context context) {
        super(context);
    }

    /** STYLE_ONE (0) or STYLE_TWO (1). */
    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    @Override
    protected View createView() {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(cardBackground());
        boolean centred = style == STYLE_TWO;

        if (titleShow) {
            TextView titleView = text(title, titleTextColor, titleTextSize);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(centred ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
            // A centred title has no bottom padding because no rule follows it; the content's own
            // top padding gives the gap.
            titleView.setPadding(dp(15), dp(15), dp(15), centred ? 0 : dp(10));
            card.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (!centred) {
                View line = divider(false);
                // The rule under a left-aligned title takes the title's colour instead of the grey
                // that divider() gives the other lines.
                line.setBackgroundColor(titleTextColor);
                card.addView(line);
            }
        }

        TextView contentView = text(content, contentTextColor, contentTextSize);
        contentView.setGravity(centred ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
        // Without a title the content gets 25dp above and below instead of 15dp; at density 2,
        // dp(25) is 50px against 30px for dp(15).
        contentView.setPadding(dp(15), dp(titleShow ? 15 : 25), dp(15), dp(titleShow ? 15 : 25));
        contentView.setMinHeight(dp(60));
        card.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        card.addView(divider(false));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Each button gets width 0 and weight 1, so the buttons split the row equally. A vertical
        // divider goes before every button but the first, so btnNum 3 gives button, line, button,
        // line, button.
        for (int i = 0; i < btnNum; i++) {
            if (i > 0) {
                buttons.addView(divider(true));
            }
            buttons.addView(button(i), new LinearLayout.LayoutParams(0, dp(45), 1f));
        }
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        return card;
    }
}
