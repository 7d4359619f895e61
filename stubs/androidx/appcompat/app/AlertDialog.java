// Stand-in for androidx.appcompat.app AlertDialog: a dialog built in code from a title, a message
// or list items, a custom view and up to three buttons (ids android.R.id.button1/2/3 for positive,
// negative, neutral); a button or item click calls its listener and dismisses the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends AppCompatDialog implements DialogInterface {
    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mView;
    private int mViewLayoutResId;
    private CharSequence[] mItems;
    private DialogInterface.OnClickListener mItemsListener;
    private final CharSequence[] mButtonText = new CharSequence[3];
    private final DialogInterface.OnClickListener[] mButtonListener = new DialogInterface.OnClickListener[3];
    private final Button[] mButtons = new Button[3];
    private TextView mMessageView;

    protected AlertDialog(Context context) {
        this(context, 0);
    }

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        super.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mMessageView != null) mMessageView.setText(message);
    }

    public void setView(View view) {
        mView = view;
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // A whichButton other than BUTTON_POSITIVE or BUTTON_NEGATIVE fills the neutral slot here,
        // where AppCompat throws IllegalArgumentException for a button that does not exist.
        int i = index(whichButton);
        mButtonText[i] = text;
        mButtonListener[i] = listener;
    }

    private static int index(int which) {
        switch (which) {
            case BUTTON_POSITIVE: return 0;
            case BUTTON_NEGATIVE: return 1;
            default: return 2;
        }
    }

    public Button getButton(int whichButton) {
        // An unknown whichButton gives the neutral button here, where AppCompat returns null.
        return mButtons[index(whichButton)];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (mTitle != null) {
            TextView title = new TextView(context);
            title.setId(android.R.id.title);
            title.setText(mTitle);
            root.addView(title);
        }
        if (mMessage != null) {
            // The message is not placed in a ScrollView as AppCompat places it, so a long message
            // is cut off rather than scrolled.
            mMessageView = new TextView(context);
            mMessageView.setId(android.R.id.message);
            mMessageView.setText(mMessage);
            root.addView(mMessageView);
        }
        // Items are still added when a message is set, where AppCompat shows only the message;
        // they are plain TextViews, not AppCompat's scrolling ListView.
        if (mItems != null) {
            for (int i = 0; i < mItems.length; i++) {
                TextView item = new TextView(context);
                item.setText(mItems[i]);
                item.setPadding(0, pad / 2, 0, pad / 2);
                final int which = i;
                item.setOnClickListener(v -> {
                    if (mItemsListener != null) mItemsListener.onClick(this, which);
                    dismiss();
                });
                root.addView(item);
            }
        }
        if (mView == null && mViewLayoutResId != 0) {
            mView = LayoutInflater.from(context).inflate(mViewLayoutResId, root, false);
        }
        if (mView != null) root.addView(mView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int[] ids = {android.R.id.button1, android.R.id.button2, android.R.id.button3};
        int[] whiches = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
        for (int i = 2; i >= 0; i--) {
            if (mButtonText[i] == null) continue;
            Button b = new Button(context);
            b.setId(ids[i]);
            b.setText(mButtonText[i]);
            final int idx = i;
            b.setOnClickListener(v -> {
                if (mButtonListener[idx] != null) mButtonListener[idx].onClick(this, whiches[idx]);
                dismiss();
            });
            mButtons[i] = b;
            buttons.addView(b);
        }
        if (buttons.getChildCount() > 0) root.addView(buttons);
        setContentView(root);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private View mView;
        private int mViewLayoutResId;
        private CharSequence[] mItems;
        private DialogInterface.OnClickListener mItemsListener;
        private final CharSequence[] mText = new CharSequence[3];
        private final DialogInterface.OnClickListener[] mListener = new DialogInterface.OnClickListener[3];
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancel;
        private DialogInterface.OnDismissListener mOnDismiss;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            mContext = context;
            mTheme = themeResId;
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setView(int layoutResId) {
            mViewLayoutResId = layoutResId;
            mView = null;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            mViewLayoutResId = 0;
            return this;
        }

        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            return setItems(mContext.getResources().getTextArray(itemsId), listener);
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            mItems = items;
            mItemsListener = listener;
            return this;
        }

        private Builder button(int i, CharSequence text, DialogInterface.OnClickListener listener) {
            mText[i] = text;
            mListener[i] = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return button(0, mContext.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return button(1, mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return button(2, mContext.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(2, text, listener);
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancel = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismiss = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog d = new AlertDialog(mContext, mTheme);
            if (mTitle != null) d.setTitle(mTitle);
            d.mMessage = mMessage;
            d.mView = mView;
            d.mViewLayoutResId = mViewLayoutResId;
            d.mItems = mItems;
            d.mItemsListener = mItemsListener;
            for (int i = 0; i < 3; i++) {
                d.mButtonText[i] = mText[i];
                d.mButtonListener[i] = mListener[i];
            }
            d.setCancelable(mCancelable);
            d.setCanceledOnTouchOutside(mCancelable);
            if (mOnCancel != null) d.setOnCancelListener(mOnCancel);
            if (mOnDismiss != null) d.setOnDismissListener(mOnDismiss);
            return d;
        }

        public AlertDialog show() {
            AlertDialog d = create();
            d.show();
            return d;
        }
    }
}
