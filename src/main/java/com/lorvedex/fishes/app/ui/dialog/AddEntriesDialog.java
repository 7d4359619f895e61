/*
 * Dialog titled with a fish record's canonical name, offering back and save controls. Save runs
 * submissionEdit, then sends empty message 0 to the caller's handler if one was given, and
 * dismisses; back only dismisses. The dialog keeps the bean and handler passed to the constructor
 * and is sized like the other right-styled dialogs in this package.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.StatusBarUtils;

public class AddEntriesDialog extends  Dialog implements View.OnClickListener{
    private TextView name,titlename,sure;
    private ImageView back;
    private FishItemDescBean data;
    private Handler handler;
    public AddEntriesDialog(Context context, FishItemDescBean data, Handler handler) {
        super(context, R.style.RightDialogStyle);
        setContentView(R.layout.add_entries_layout);
        name = (TextView) findViewById(R.id.name);
        // The bean and its getData() result must be non-null, because the name is read during
        // construction.
        name.setText(data.getData().getCanonicalName());
        titlename = (TextView) findViewById(R.id.titlename);
        back = (ImageView) findViewById(R.id.back);
        sure = (TextView) findViewById(R.id.sure);
        back.setOnClickListener(this);
        sure.setOnClickListener(this);
        this.handler=handler;
        this.data=data;
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        setCanceledOnTouchOutside(true);
        // The width is the screen width minus 30 pixels, and the height wraps the content.
        getWindow().setLayout(Global.screenWidth-30, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                dismiss();
                break;
            case R.id.sure://保存
                submissionEdit();
                // A null handler just means no notification is sent.
                if (handler != null){
                    handler.sendEmptyMessage(0);
                }
                dismiss();
                break;
        }
    }

    private void submissionEdit() {

    }
}
