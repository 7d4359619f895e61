/*
 * Shows a titled web page in a WebView, taking the title and address from the launching intent's
 * extras under "string" and "string2". Followed links stay inside the same WebView, and the back
 * key steps back through its history before leaving. The ivBack view or a right swipe closes the
 * screen.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;

public class ServiceAgreementAct extends Activity {

    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.serviceWv)
    WebView serviceWv;
    @BindView(R.id.ivBack)
    RelativeLayout back;
    String url;
    String titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The saved language is applied before inflation so that the layout's strings match it.
        LanguageUtil.getInstance().setConfigLanguage(this, LanguageUtil.getInstance().getConfigLanguage(), false);
        setContentView(R.layout.service_agreement);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        if (setSlipRightFinish()) new SlidingLayout(this).bindActivity(this);

        init();
    }

    private void init() {
        //获取标题
        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so any launcher must put both
        // keys in the bundle.
        titleText = bundle.getString("string");
        url = bundle.getString("string2");
        title.setText(titleText);

        //设置布局方式
        WebSettings wSet = serviceWv.getSettings();
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        serviceWv.loadUrl(url);
        serviceWv.setWebViewClient(new webViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //监听跳转的页面事件
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps every followed link inside
            // this WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    //点击返回页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView's history; only when there is no earlier page does
        // the default handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && serviceWv.canGoBack()) {
            serviceWv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean setSlipRightFinish() {
        return true;
    }


    @OnClick(R.id.ivBack)
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        }
    }
}
