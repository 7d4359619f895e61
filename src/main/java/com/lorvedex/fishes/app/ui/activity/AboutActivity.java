/*
 * Runs the About screen. It binds the views, applies the stored language, attaches a
 * swipe-to-finish layout, then sets the title and version label. Every bound row sends its clicks
 * to one onClick, which switches on the view id and either starts a version check or opens another
 * screen with a Bundle of extras. The resume and pause hooks report the screen's session to the
 * analytics agent, and init(Bundle) has to bind the views before the private init() writes to
 * them.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.network.Url;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.update.UpdateManager;
import com.lorvedex.fishes.app.update.VersionModel;
import com.lorvedex.fishes.app.util.ClickUtil;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BasicActivity {


    @BindView(R.id.tvVersionInfo)
    TextView tvVersionInfo;
    @BindView(R.id.layGoScore)
    LinearLayout layGoScore;
    @BindView(R.id.layMyFeature)
    LinearLayout layMyFeature;
    @BindView(R.id.layThanks)
    LinearLayout layThanks;
    @BindView(R.id.layVersion)
    LinearLayout layVersion;
    @BindView(R.id.layHomePage)
    LinearLayout layHomePage;
    @BindView(R.id.moreapp)
    LinearLayout moreapp;
    @BindView(R.id.lorvedexTv)
    ImageView lorvedexTv;
    private String tag = getClass().getName();

    @Override
    protected void init(Bundle savedInstanceState) {
        // Binding has to come before init() below, because that method writes to tvVersionInfo,
        // which stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        // setSlipRightFinish() always returns true in this class, so the SlidingLayout is always
        // created and bound to this activity.
        if (setSlipRightFinish()) {
            SlidingLayout rootView = new SlidingLayout(this);
            rootView.bindActivity(this);
        }
        init();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics agent sees a matching start and end for each visit
        // to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void init() {
        setTitle(StringUtils.getString(R.string.Setting_AboutUs));
        // The version name gets a "v" prefix, so a version of 2.3.1 shows as "v2.3.1".
        tvVersionInfo.setText("v" + SystemTool.getVersion(this));
    }

    @OnClick({R.id.tvVersionInfo,R.id.privacypolicy,R.id.agreement, R.id.layMyFeature, R.id.layThanks, R.id.layVersion, R.id.layHomePage, R.id.moreapp})
    public void onClick(View v) {
        // This Bundle is shared by the layVersion and moreapp cases. Only one case runs per click,
        // so it never carries keys left over from another case.
        Bundle bundle = new Bundle();

        // The switch, and so any navigation, runs only when ClickUtil.isFastClick returns true for
        // this view id.
        if (ClickUtil.isFastClick(v.getId())) {
            switch (v.getId()) {
                case R.id.layMyFeature: // 版本检测
                    checkVersionUpdate();
                    break;
                case R.id.layThanks: // 联系我们
                    startActivity(new Intent(this, ContactUsAct.class));
                    break;
                // The privacy and agreement cases build the same kind of extras for
                // ServiceAgreementAct: the localised title goes under "string" and the page
                // address under "string2".
                case R.id.privacypolicy:
                    LanguageUtil.getInstance().getConfigLanguage();
                    String str = "https://www.appmaker.example/fishes/privacy/";
                    Intent intent1 = new Intent();
                    intent1.setClass(this, ServiceAgreementAct.class);
                    Bundle  bundle1 = new Bundle();
                    bundle1.putString("string", StringUtils.getString(R.string.public_General_PRIVACY));
                    bundle1.putString("string2", str);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    break;
                case R.id.agreement:
                    LanguageUtil.getInstance().getConfigLanguage();
                    String str2 = "https://www.appmaker.example/fishes/agreement/";
                    Intent intent2 = new Intent();
                    intent2.setClass(this, ServiceAgreementAct.class);
                    Bundle  bundle2 = new Bundle();
                    bundle2.putString("string", StringUtils.getString(R.string.General_User_agreement));
                    bundle2.putString("string2", str2);
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                    break;
                case R.id.layVersion: // 历史版本（跳转到H5）
                    // The history page address is Url.NOTE_URL with a fixed path appended, and it
                    // is passed under "url" with the title under "title".
                    Intent intent = new Intent(this, PublicWebViewAct.class);
                    bundle.putString("title", StringUtils.getString(R.string.AboutUs_Version_History));
                    bundle.putString("url", Url.NOTE_URL + "help/angler/edition.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.layHomePage:// 访问网页
                    Uri uri = Uri.parse("https://www.homepage.example/");
                    // This implicit ACTION_VIEW intent lets the system choose an app to open the
                    // address. startActivity throws ActivityNotFoundException if no app can handle
                    // it.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    break;
                case R.id.moreapp:
                    Intent intent3 = new Intent(this, MoreAppAct.class);
                    bundle.putString("title", StringUtils.getString(R.string.public_General_MoreApps));
                    intent3.putExtras(bundle);
                    startActivity(intent3);
                    break;
            }
        }
    }

    /**
     * The version lookup runs through VersionModel's callback. Only on success is an UpdateManager
     * built with this activity and the fetched model, and a failure leaves the screen unchanged.
     */
    private void checkVersionUpdate() {
        VersionModel.getInstance().getVerSion(new VersionModel.CallBack() {
            @Override
            public void onSuss(VersionModel model) {
                new UpdateManager(AboutActivity.this, model, true, null).checkVerSion();
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.about;
    }

    @Override
    protected boolean setSlipRightFinish() {
        return true;
    }
}
