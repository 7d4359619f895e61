/*
 * Settings hub for the app. onCreate applies the saved language, binds the views and shows the
 * admin row only when the cached user's admin flag equals ADMINSTORIES; onResume hides the logout
 * and account-security rows whenever no one is logged in. onViewClicked routes each row click to a
 * helper that opens another screen, toggles the stored admin-edit preference, opens the store
 * listing, shares, logs out, or asks before clearing caches. Cache clearing walks several cache
 * directories deleting files and then empties Fresco's image pipeline caches.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.Url;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.share.ShareUtil;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingsAct extends AppCompatActivity {
    @BindView(R.id.Securitytext)
    TextView Securitytext;
    @BindView(R.id.admintext)
    TextView admintext;
    @BindView(R.id.admin)
    LinearLayout admin;
    @BindView(R.id.adminline)
    View adminline;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.Security)
    LinearLayout Security;

    private final String TAG = "FishesApp " + SettingsAct.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        setContentView(R.layout.layout_settings);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        MyPreferences.load(this);
        // This call chain expects a cached user with data. The admin row stays visible only when
        // the flag equals 1; any other value hides the row and its divider.
        boolean isadmin = AppCache.getInstance().getMyInformation().getData().getIsAdminStories() == ADMINSTORIES;
        if (!isadmin) {
            admin.setVisibility(View.GONE);
            adminline.setVisibility(View.GONE);
        } else {
            initadminstatus();
        }

    }

    /**
     * Template for the admin row label; initadminstatus fills %s with the on or off text.
     */
    private String format = "管理员模式(%s)";

    private void initadminstatus() {
        // The flag is read from preferences on each call, so calling this after setAdminEdit
        // refreshes the label with no extra state.
        boolean adminedit = MyPreferences.getAdminEdit();
        if (adminedit) {
            admintext.setText(String.format(format, "已开启"));
        } else {
            admintext.setText(String.format(format, "已关闭"));
        }
    }

    /**
     * 设置语言
     */
    private void gotoSetLanguage() {
        startActivity(new Intent(this, SelectLanguageAct.class));
    }

    /**
     * 去评分
     */
    private void gotoScore() {
        // The market URI targets this package's store listing. When no app handles it,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.getInstance().showToast(R.string.Android_New_MallStartFailed);
        }
    }

    /**
     * 帮助
     */
    private void gotoHelp() {
        Intent intent = new Intent(this, PublicWebViewAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", StringUtils.getString(R.string.Settings_HelpNFeedback_CommonQues));
        // The help page address is Url.NOTE_URL plus a fixed relative path, passed to
        // PublicWebViewAct under the "title" and "url" keys.
        bundle.putString("url", Url.NOTE_URL + "help/angler/help.html");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 意见反馈
     */
    private void gotoFeedback() {
        startActivity(new Intent(this, NewFeedBackAct.class));
    }

    /**
     * 分享
     */
    private void gotoShare() {
        ShareUtil.gotoShare2(this, getWindow().getDecorView(), null, null, 2, false);
    }

    /**
     * 关于我们
     */
    private void gotoAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * 清空应用Cache 缓存
     *
     * @param file
     */
    private void delfile(File file) {
        // Returns at once for a null or missing path or a plain file. For a directory it recurses
        // into subfolders and deletes files while leaving the directories themselves in place, so
        // cache/a/b.txt loses b.txt but cache/a remains.
        if (file == null || !file.exists() || !file.isDirectory())
            return;
        for (File f : file.listFiles()) {
            Loger.i(TAG, "file=" + f.getAbsolutePath());
            if (f.isDirectory()) {
                delfile(f);
            } else {
                f.delete();
            }
        }
    }

    private void clearcache() {
        File cacheDir = getCacheDir();
        delfile(cacheDir);
        cacheDir = getExternalCacheDir();
        delfile(cacheDir);
        // These literal paths add a cache folder and code_cache to the directories that
        // getCacheDir and getExternalCacheDir return.
        cacheDir = new File("/data/data/" + getPackageName() + "/cache");
        delfile(cacheDir);
        cacheDir = new File("/data/data/" + getPackageName() + "/code_cache");
        delfile(cacheDir);
        // After the files are deleted, Fresco's memory and disk caches are emptied, and the
        // success toast is shown once these calls return.
        ImagePipeline imagePipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
        ToastHelper.getInstance().ToastMessage(getResources().getString(R.string.Setting_ClearMemory_Success), Gravity.CENTER);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than only in onCreate, so returning from SafetyAct after
        // cancelling the account hides these rows. The rows are only ever hidden here and are
        // never made visible again within this instance.
        if (!AppCache.getInstance().isLogin()) {
            logout.setVisibility(View.GONE);
            Securitytext.setVisibility(View.GONE);
            Security.setVisibility(View.GONE);
        }
        MobclickAgent.onResume(this);
    }

    /**
     * 使用umeng时加入
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
//账号安全
    private void gotoSecurity(){
        Intent intent=new Intent(this,SafetyAct.class);
        // With CLEAR_TOP, if a SafetyAct is already in the task, the activities above it are
        // cleared and that instance comes forward instead of a new one stacking.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }
    /**
     * 显示清除缓存对话框
     */
    private void showSureDialog() {
        NormalDialog dialog = new NormalDialog(this);
        dialog.content("是否清除APP缓存？").style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel), StringUtils.getString(R.string.public_General_OK))
                .titleTextColor((Color.parseColor("#0092FF")))
                .btnTextColor((Color.parseColor("#0092FF")), (Color.parseColor("#0092FF")))
                .btnPressColor((Color.parseColor("#BABABA")))
                .show();
        // The first listener handles the first button (cancel) and the second handles OK, matching
        // the btnText order; only the OK path clears caches.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                clearcache();
            }
        });
    }

    @OnClick({R.id.Security,R.id.aboutus, R.id.admin, R.id.back, R.id.llHelp, R.id.clearcache, R.id.llScore, R.id.logout, R.id.llSetLanguage, R.id.llFeedback, R.id.llShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Security:
                gotoSecurity();
                break;
            case R.id.aboutus:
                gotoAbout();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.admin:
                // The stored flag is flipped and then re-read through initadminstatus, so the
                // label reflects what was actually saved.
                boolean adminEdit = MyPreferences.getAdminEdit();
                MyPreferences.setAdminEdit(!adminEdit);
                initadminstatus();
                break;
            case R.id.clearcache:
                showSureDialog();
                break;
            case R.id.llHelp:
                gotoHelp();
                break;
            case R.id.llScore:
                gotoScore();
                break;
            case R.id.llSetLanguage:
                gotoSetLanguage();
                break;
            case R.id.llFeedback:
                gotoFeedback();
                break;

            case R.id.llShare:
                gotoShare();
                break;
            case R.id.logout:
                // Logout clears the cached login and resets HttpUtil's API state but, unlike
                // account cancellation in SafetyAct, leaves the local fish records in place.
                AppCache.getInstance().clearLogin();
                HttpUtil.getInstance().resetApiNews();
                finish();
                break;
        }
    }

    /**
     * Compared in onCreate with the cached user's admin flag to decide whether the admin row is
     * shown.
     */
    public static final int ADMINSTORIES = 1;
}
