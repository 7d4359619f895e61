package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.Global;

/**
 * Shows a short text in a dialog at the top of the screen, 80% of the screen width, which closes
 * on a touch outside. setText stores the text and applies it to the view.
 */
public class ReminderDialog extends Dialog {
    private TextView textView;
    private String text;

    public ReminderDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.layout_reminder);
        textView = findViewById(R.id.text);
        if (text != null) {
            textView.setText(text);
        }
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // The width comes from Global.screenWidth rather than display metrics; for example,
            // 1080 gives 864 px.
            params.width = (int) (Global.screenWidth * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }

    /**
     * The view is found in the constructor, so calls after construction update the visible text at
     * once.
     */
    public void setText(String text) {
        this.text = text;
        if (textView != null) {
            textView.setText(text);
        }
    }
}
