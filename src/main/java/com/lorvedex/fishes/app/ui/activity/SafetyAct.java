/*
 * Screen for cancelling the signed-in account. It applies the stored language before inflating its
 * layout, binds the back and Security views through ButterKnife, and reports resume and pause to
 * MobclickAgent. Tapping Security only opens a confirmation dialog, and nothing is removed until
 * the user confirms there.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.ui.dialog.AccountCancellationDialog;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

//账号注销
public class SafetyAct extends AppCompatActivity {

    private final String TAG = "FishesApp " + SafetyAct.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is set before setContentView so that the inflated layout resolves its
        // strings in the configured language.
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        setContentView(R.layout.layout_safety);
        // Binding must follow setContentView, because the bound views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        MyPreferences.load(this);
    }
    /**
     * 使用umeng时加入
     */
    @Override
    protected void onResume() {
        super.onResume();
        //推送的友盟统计
        MobclickAgent.onResume(this);
    }

    /**
     * 使用umeng时加入
     */
    @Override
    public void onPause() {
        super.onPause();
        //推送的友盟统计
        MobclickAgent.onPause(this);
    }
    /**
     * 显示提示框
     */
    private void showSureDialog(){
        AccountCancellationDialog accountCancellationDialog = new AccountCancellationDialog(this);
        accountCancellationDialog.setCallback(new AccountCancellationDialog.AccountCancellationCallBack() {
            @Override
            public void onConfirm() {
                AppCache.getInstance().clearLogin();
                HttpUtil.getInstance().resetApiNews();
                //删除数据库记录
                DbRecognizeFishRecordHelper.getInstance().deleteAll();
                ToastHelper.getInstance().ToastMessage(getResources().getString(R.string.General_Edit_Account_Write_off_successfully),
                        Gravity.CENTER);
                finish();
            }
        });
        accountCancellationDialog.show();
    }

    @OnClick({R.id.back, R.id.Security})
    public void onViewClicked(View view) {
        // Dispatches on view id: back just closes the screen, while Security opens the dialog and
        // clears nothing by itself.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Security:
                showSureDialog();
                break;
        }
    }
}
