/*
 * Builds a confirmation dialog from a DialogModel. The model's type decides which buttons, texts
 * and divider appear. The dialog is fully built in the constructor but appears only when show is
 * called. The OK button runs the caller's listener, and the cancel button dismisses. The back key
 * is swallowed, so closing happens only through a button or, for some types, a touch outside.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.dialog.model.DialogModel;
import com.lorvedex.fishes.app.util.StringUtils;

public class PublicConfirmDialog {
    /**
     * Created in the constructor through initDialog, so it is non-null for the life of this
     * object.
     */
    private  MyDialog dialog;
    private Context context;

    private String tag = getClass().getName();

    public PublicConfirmDialog(Context context, DialogModel dialogModel,View.OnClickListener onClickListener) {
        this.context = context;
        initDialog(dialogModel,onClickListener);
    }



    public boolean isMyShow() {
        if (dialog!=null){
            return dialog.isShowing();
        }else return false;
    }

    public void myDismiss() {
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * Plain Dialog subclass that also keeps its context and theme; its onCreate only delegates to
     * Dialog.
     */
    public class MyDialog extends Dialog {
        Context context;
        int theme;

        public MyDialog(Context context) {
            super(context);
            this.context = context;
        }

        public MyDialog(Context context, int theme) {
            super(context, theme);
            this.context = context;
            this.theme = theme;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    private void initDialog(DialogModel info, View.OnClickListener onClickListener) {
        dialog = new MyDialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.public_confirm_dialog);
        View diaLineV = dialog.findViewById(R.id.dialogLineV);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tvDialogContent);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvDialogTitle);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tvDialogOk);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvDialogCancel);
        tvContent.setText(info.getContent());

        // The title view is visible only when isStringNull reports the title as present; the text
        // is set either way.
        if(!StringUtils.isStringNull(info.getTitle())){
            tvTitle.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setVisibility(View.GONE);
        }
        tvTitle.setText(info.getTitle());

        // Type 1 shows both buttons with no divider. Type 2 shows OK only and ignores outside
        // touches. Type 3 shows OK only. Type 4 shows both buttons with the divider. Type 5 and
        // unknown types keep the layout's button texts; 5 hides the divider and the others show
        // it.
        if (info.getType() == 1) {
            diaLineV.setVisibility(View.GONE);
            tvOk.setText(info.getOk());
            tvCancel.setText(info.getCancel());
        } else if (info.getType() == 2) {
            dialog.setCanceledOnTouchOutside(false);
            diaLineV.setVisibility(View.GONE);
            tvOk.setText(info.getOk());
            tvCancel.setVisibility(View.GONE);
        } else if (info.getType() == 3) {
            diaLineV.setVisibility(View.GONE);
            tvOk.setText(info.getOk());
            tvCancel.setVisibility(View.GONE);
        }  else if (info.getType() == 4) {
            diaLineV.setVisibility(View.VISIBLE);
            tvOk.setText(info.getOk());
            tvCancel.setText(info.getCancel());
        } else if(info.getType() == 5){
            diaLineV.setVisibility(View.GONE);
        }else {
            diaLineV.setVisibility(View.VISIBLE);
        }
        // OK does not dismiss on its own, so the listener must call dismiss or myDismiss to close
        // the dialog.
        tvOk.setOnClickListener(onClickListener);
        // Cancel always just dismisses, with no callback to the caller.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //dialog 寬度為屏幕的 90%
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // 90% of the screen width, for example 1080 px gives 972 px.
        params.width = (int) (dm.widthPixels * 0.9);
        dialog.getWindow().setAttributes(params);
        // 攔截返回鍵，dialog 不因返回鍵消失
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true for KEYCODE_BACK consumes both the key-down and key-up events, so
                // back never closes this dialog; other keys get default handling.
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false; // 默認返回 false
                }
            }
        });

    }

    /**
     * Unlike myDismiss, this calls dismiss only while the dialog is showing.
     */
    public void dismiss(){
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    public void show(){
        dialog.show();
    }
}
