/*
 * Lets the user pick one of two gender rows and sends the choice back to the calling screen.
 * onCreate reads the current value from the "string" extra and shows the matching check mark.
 * Tapping a row updates selected and the marks at once, then opens a confirmation dialog.
 * Confirming returns selected under "GENDER" with RESULT_OK and finishes; cancelling only closes
 * the dialog. Back finishes without setting a result. Umeng analytics is told about each resume
 * and pause.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class MineGenderAct extends Activity {
    @BindView(R.id.ivBack)
    ImageView back;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.ivCheckMark)
    ImageView ivCheckMark;
    @BindView(R.id.layMale)
    LinearLayout layMale;
    @BindView(R.id.ivCheckMark2)
    ImageView ivCheckMark2;
    @BindView(R.id.layFeMale)
    LinearLayout layFeMale;
    /**
     * 1 stands for the layMale row and 2 for the layFeMale row; any other value shows no check
     * mark.
     */
    private int selected;
    /**
     * The log tag is the runtime class's full name.
     */
    private String tag = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_gender);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // setSlipRightFinish returns true in this class, so the SlidingLayout is always attached
        // here.
        if (setSlipRightFinish()) {
            SlidingLayout rootView = new SlidingLayout(this);
            rootView.bindActivity(this);
        }
        Bundle bundle = getIntent().getExtras();
        // getInt gives 0 when the key is missing, so neither mark is changed from its layout
        // default.
        selected = bundle.getInt("string");
        switch (selected){
            case 1:
                ivCheckMark.setVisibility(View.VISIBLE);
                break;
            case 2:
                ivCheckMark2.setVisibility(View.VISIBLE);
                break;
        }
        init();
    }

    private void init() {
        back.setVisibility(View.VISIBLE);
        title.setText(StringUtils.getString(R.string.public_General_Gender));
    }

    @OnClick({R.id.ivBack, R.id.layMale, R.id.layFeMale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.layFeMale:
                // selected and the marks change before the user confirms, and they stay changed if
                // the dialog is cancelled.
                selected = 2;
                ivCheckMark.setVisibility(View.GONE);
                ivCheckMark2.setVisibility(View.VISIBLE);
                chooseTip(this);
                break;
            case R.id.layMale:
                selected = 1;
                ivCheckMark.setVisibility(View.VISIBLE);
                ivCheckMark2.setVisibility(View.GONE);
                chooseTip(this);
                break;
        }
    }



    /**
     * The two listeners are given in the same order as the button texts: the first closes the
     * dialog, and the second returns the result.
     */
    public void chooseTip(Context context) {

        final NormalDialog dialog = new NormalDialog(context);
        dialog.content(StringUtils.getString(R.string.MeProfile_Gender_Notice))
                .style(1)
                .titleTextSize(23)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
                .show();

        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Loger.i(tag,"修改成功");
                        Intent intent = new Intent();
                        Loger.i(tag, "etname:" + selected);
                        Bundle bundle = new Bundle();
                        // The caller reads the chosen value back under the "GENDER" key.
                        bundle.putInt("GENDER", selected);
                        intent.putExtras(bundle);
                        MineGenderAct.this.setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected boolean setSlipRightFinish() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
