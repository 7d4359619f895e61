/*
 * Builds the whole sheet in code when the dialog is first created. The chained setters only record
 * options, and onCreate reads them to build a rounded white panel (title row, divider, item list)
 * with a separate rounded cancel button below it. The window is made transparent and pinned to the
 * bottom. Item taps are forwarded to the listener, and only the cancel button dismisses the sheet
 * by itself.
 */
package com.lorvedex.fishes.app.library.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnenor.common.dialog.CommonDialog;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnOperItemClickL;

import java.util.Arrays;

/**
 * A sheet of choices along the bottom of the screen: an optional title, the items one under the
 * other, and a cancel button apart below them. A tap on an item goes to the OnOperItemClickL with
 * its position; cancel closes the sheet.
 */
public class ActionSheetDialog extends CommonDialog {

    /**
     * Kept by reference: onCreate wraps it with Arrays.asList, which is backed by the array, so it
     * must not be null when the dialog is shown.
     */
    private final String[] items;
    /** The sheet's title row; empty here, as no screen names one. */
    private final String title = "";
    /**
     * Defaults to true, so unless a caller passes false, onCreate adds the empty title row and its
     * divider above the items.
     */
    private boolean titleShow = true;
    private String cancelText = "";
    private LayoutAnimationController layoutAnimation;
    private OnOperItemClickL onOperItemClickL;
    /**
     * Read once in the constructor and used by dp for every size.
     */
    private final float density;

    /**
     * @param items       the choices, top to bottom
     * @param animateView the view the sheet animates from; the sheet here rises from the bottom
     *                    of the screen whatever is given
     */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, R.style.CommonDialog);
        this.items = items;
        density = context.getResources().getDisplayMetrics().density;
        // The platform's own cancel text is the default, and cancelText(...) replaces it.
        cancelText = context.getString(android.R.string.cancel);
    }

    /**
     * Each option setter returns this for chaining. Options are read in onCreate, which runs once
     * on the first show, so changing one after that leaves the built views as they were.
     */
    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /** The animation the items come in with; null for none. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController layoutAnimation) {
        this.layoutAnimation = layoutAnimation;
        return this;
    }

    /**
     * The listener is looked up at click time, so it may be set even after the sheet is shown. It
     * does not close the sheet; the listener must call dismiss itself if that is wanted.
     */
    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, dp(5) is 13.75 + 0.5 = 14.25, giving 14 px.
     */
    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    /**
     * A new drawable is built on each call because the panel and the cancel button each need their
     * own GradientDrawable state.
     */
    private GradientDrawable rounded() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(5));
        return background;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(10), dp(10), dp(10), dp(10));

        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackground(rounded());
        if (titleShow) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.parseColor("#8F8F8F"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            titleView.setPadding(dp(10), dp(12), dp(10), dp(12));
            sheet.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#DCDCDC"));
            // Math.max keeps the hairline visible. At density 0.75, dp(0.5f) is (int)(0.375 + 0.5)
            // = 0, so it becomes 1 px.
            sheet.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
        }
        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(Color.parseColor("#DCDCDC")));
        list.setDividerHeight(Math.max(1, dp(0.5f)));
        list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, Arrays.asList(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The cast relies on simple_list_item_1 being a bare TextView. Styling is
                // reapplied on every call because convertView may be a recycled row.
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(Color.parseColor("#303030"));
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                item.setMinHeight(dp(48));
                return item;
            }
        });
        // A null controller means the rows appear without an animation.
        list.setLayoutAnimation(layoutAnimation);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        sheet.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(sheet, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText(cancelText);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(Color.parseColor("#303030"));
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setBackground(rounded());
        // Cancel is the only control here that dismisses the sheet.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A fixed 48dp height with an 8dp gap keeps cancel apart from the item panel.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);

        setContentView(root);
        // The window is tuned after setContentView. It is transparent so only the two rounded
        // white shapes show, and full width at the bottom of the screen, and getWindow may return
        // null.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
