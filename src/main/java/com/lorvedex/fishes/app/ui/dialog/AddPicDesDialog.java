/*
 * Bottom text-entry dialog for a picture description. Call init first, because it sets the content
 * view, binds the views with ButterKnife, pre-fills the text and schedules the keyboard. Then call
 * showDialog, which pins the window to the bottom at full screen width and shows it. The text
 * reaches the caller only through the dismiss listener, which passes the current text to
 * CallBack.onCallck whenever the dialog is dismissed. Because that listener reads mCallBack only
 * at dismiss time, setOnCallBack may be called before or after init.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.SnackbarUtil;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;

public class AddPicDesDialog extends Dialog {
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.etDone)
    Button etDone;
    @BindView(R.id.etLin)
    LinearLayout etLin;
    private Context mContext;
    CallBack mCallBack;

    public AddPicDesDialog(Context context) {
        // Uses the MyDialog1 theme unless another constructor supplies one.
        super(context, R.style.MyDialog1);
        mContext = context;
    }

    public AddPicDesDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected AddPicDesDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AddPicDesDialog init(String etTexts, boolean isTouchOutside) {
        setContentView(R.layout.dialog_add_picdes);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mCallBack!=null) {
                    // This is the single place the text is reported, so the done button, back key
                    // and outside touch all deliver it.
                    mCallBack.onCallck(etText.getText().toString());
                }
                // Called here so the soft keyboard is hidden however the dialog was closed.
                dissMissDialog();
            }
        });
        etDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener above reports the text once.
                dissMissDialog();
            }
        });
        // Passing false also stops back-key and outside-touch cancelling, which overrides the
        // outside-touch setting made above.
        setCancelable(isTouchOutside);

        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Warns once the text reaches 150 characters and again on each later change at or
                // above that length; the text itself is not cut.
                if(!TextUtils.isEmpty(etText.getText()) && etText.getText().toString().length()>=150){
                    SnackbarUtil.warning(etText, StringUtils.getString(R.string.public_SysTip_ContentExceed));
                }
            }
        });

        // The keyboard is requested 400 ms later through the view's message queue rather than
        // during init.
        etText.postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemTool.showKeyboard(etText);
            }
        }, 400);

        etText.setText(etTexts);
        etText.requestFocus();
        // Puts the cursor at the end of the pre-filled text: "reef" gives 4, and null or empty
        // text gives 0.
        etText.setSelection(TextUtils.isEmpty(etTexts)?0:etTexts.length());


        return this;
    }


    public void KeyBoardCancle(Dialog dialog) {
        // peekDecorView returns null if the window's decor has not been created, and then there is
        // no keyboard to hide.
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);   //强制隐藏键盘
        }
    }


    public AddPicDesDialog setOnCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }

    public static interface CallBack {
        void onCallck(String msg);
    }

    public void dissMissDialog() {
        KeyBoardCancle(this);
        dismiss();
    }

    public AddPicDesDialog showDialog() {
        try {
            //===显示收底部弹出布局
            Window parent = getWindow();
            parent.setGravity(Gravity.BOTTOM);
            //==自适应
            WindowManager.LayoutParams lps = parent.getAttributes();
            lps.y = 0;
            // Full screen width from DensityUtils and y of 0 keep the panel edge to edge and flush
            // with the bottom.
            lps.width = DensityUtils.getScreenW(mContext);
            lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            parent.setAttributes(lps);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
}
