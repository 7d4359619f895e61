/*
 * Builds the dialog's view in code from fields and helpers of BaseAlertDialog: a card with an
 * optional bold title, the content text and a right-aligned row of btnNum buttons. Each button
 * comes from the base class's button(i), in index order.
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
 * A Material-style alert: a white card with the title and the content at the left and text
 * buttons at the bottom right, in the order of their texts (two by default; btnNum(1) leaves one).
 */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
        // Assigned after super(context), so 22 replaces whatever title size the base constructor
        // set.
        titleTextSize = 22;
    }

    @Override
    protected View createView() {
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(cardBackground());
        // The left padding is 20dp but the right is 10dp. The title and content add their own 10dp
        // right padding, so text ends 20dp from the card edge as well.
        card.setPadding(dp(20), dp(20), dp(10), dp(10));

        if (titleShow) {
            TextView titleView = text(title, titleTextColor, titleTextSize);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, dp(10), dp(15));
            card.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView contentView = text(content, contentTextColor, contentTextSize);
        contentView.setPadding(0, 0, dp(10), dp(15));
        card.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity.END pushes the buttons to the trailing edge: the right in left-to-right layouts
        // and the left in right-to-left ones.
        buttons.setGravity(Gravity.END);
        // The buttons are added in index order, so with btnNum 2 button(0) sits left of button(1).
        for (int i = 0; i < btnNum; i++) {
            TextView button = button(i);
            button.setPadding(dp(15), 0, dp(15), 0);
            buttons.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(40)));
        }
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }
}
