/*
 * Dialog that lets the user add up to two common names to a fish record whose canonical name it
 * shows as the title. On save, each non-empty EditText value is appended in place to the bean's
 * common-name list. Empty message 0 is then sent to the caller's handler so it can refresh from
 * the same bean, and the dialog dismisses. Back dismisses without touching the bean.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StatusBarUtils;

public class AddCommonNameDialog extends  Dialog implements View.OnClickListener{
    private TextView name,titlename,sure;
    private ImageView back;
    private FishItemDescBean data;
    private Handler handler;
    private EditText commonName1,commonName2;

    public AddCommonNameDialog(Context context, FishItemDescBean data, Handler handler) {
        super(context, R.style.RightDialogStyle);
        setContentView(R.layout.add_commonname_layout);
        name = (TextView) findViewById(R.id.name);
        // The bean and its getData() result are read here, so neither may be null when the dialog
        // is constructed.
        name.setText(data.getData().getCanonicalName());
        titlename = (TextView) findViewById(R.id.titlename);
        commonName1 = (EditText) findViewById(R.id.commonName1);
        commonName2 = (EditText) findViewById(R.id.commonName2);
        back = (ImageView) findViewById(R.id.back);
        sure = (TextView) findViewById(R.id.sure);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        this.handler=handler;
        this.data=data;
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        // The width is the screen width minus 30 pixels, for example 1050 on a 1080-wide screen.
        getWindow().setLayout(Global.screenWidth-30, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                dismiss();
                break;
            case R.id.sure://保存
                // The list is changed before message 0 is sent, so the handler already sees the
                // added names.
                submissionEdit();
                if (handler != null){
                    // Without a handler, the names are still added but nothing is notified.
                    handler.sendEmptyMessage(0);
                }
                dismiss();
                break;
        }
    }

    private void submissionEdit() {
        // Only empty fields are skipped; whitespace-only text or a name already in the list is
        // appended as typed.
        if(commonName1.getText().length()>0){
            data.getData().getCommonNames().add(commonName1.getText().toString());
        }
        if(commonName2.getText().length()>0){
            data.getData().getCommonNames().add(commonName2.getText().toString());
        }
    }
}
