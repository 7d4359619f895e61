// Stand-in for the Aliyun number-auth page (plain): lays out the masked number, logo, login
// button and agreement checkbox from the AuthUIConfig, adds the registered layouts on top and
// reports taps and results through PhoneNumberAuthHelper.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.lang.ref.WeakReference;

public class LoginAuthActivity extends Activity {
    private PhoneNumberAuthHelper helper;
    private ProgressBar loading;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        if (helper == null) {
            finish();
            return;
        }
        helper.page = new WeakReference<>(this);
        AuthUIConfig c = helper.uiConfig;
        if (c.screenOrientation != -1) setRequestedOrientation(c.screenOrientation);
        if (c.statusBarColor != 0) getWindow().setStatusBarColor(c.statusBarColor);
        float dp = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        if (!c.logoHidden) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(c.logoImgDrawable);
            root.addView(logo, at((int) (c.logoWidth * dp), (int) (c.logoHeight * dp), c.logoOffsetY, 80, dp));
        }
        TextView number = new TextView(this);
        // The number shown here comes from the SIM's line number or, lacking that, the operator
        // name, while the SDK gets the masked number from the carrier network.
        number.setText(helper.maskedNumber());
        number.setTextColor(c.numberColor);
        number.setTextSize(24);
        root.addView(number, at(-2, -2, c.numFieldOffsetY, 200, dp));

        TextView loginButton = new TextView(this);
        loginButton.setId(sdkId("authsdk_login_view"));
        loginButton.setText(c.logBtnText);
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setTextColor(Color.WHITE);
        if (c.logBtnTypeface != null) loginButton.setTypeface(c.logBtnTypeface);
        if (c.logBtnBackgroundDrawable != null) loginButton.setBackground(c.logBtnBackgroundDrawable);
        else loginButton.setBackgroundColor(0xFF3971FE);
        root.addView(loginButton, at((int) (c.logBtnWidth * dp), (int) (c.logBtnHeight * dp), c.logBtnOffsetY, 260, dp));

        LinearLayout privacy = new LinearLayout(this);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(this);
        checkBox.setId(sdkId("authsdk_checkbox_view"));
        checkBox.setChecked(c.privacyState);
        checkBox.setVisibility(c.checkboxHidden ? View.GONE : View.VISIBLE);
        if (c.uncheckedImgDrawable != null && c.checkedImgDrawable != null) {
            checkBox.setButtonDrawable(c.privacyState ? c.checkedImgDrawable : c.uncheckedImgDrawable);
        }
        TextView terms = new TextView(this);
        terms.setTextSize(c.privacyTextSizeDp);
        terms.setTextColor(c.appPrivacyBaseColor);
        // The agreement names are joined as plain text in the base colour, with no links. The SDK
        // instead shows them as links in appPrivacyColor that open their URLs, and also lists the
        // carrier's own agreement.
        terms.setText(join(c.privacyBefore, c.appPrivacyOneName, c.appPrivacyTwoName));
        privacy.addView(checkBox);
        privacy.addView(terms);
        root.addView(privacy, at(-2, -2, c.privacyOffsetY, 340, dp));

        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        for (AuthRegisterXmlConfig xml : helper.xmlConfigs) {
            View view = LayoutInflater.from(this).inflate(xml.layoutId, root, false);
            root.addView(view);
            if (xml.delegate != null) {
                xml.delegate.setRootView(view);
                xml.delegate.onViewCreated(view);
            }
        }
        setContentView(root);

        checkBox.setOnCheckedChangeListener((b, checked) -> {
            if (c.uncheckedImgDrawable != null && c.checkedImgDrawable != null) {
                checkBox.setButtonDrawable(checked ? c.checkedImgDrawable : c.uncheckedImgDrawable);
            }
            helper.click("700003", this, details("isChecked", checked));
        });
        if (helper.checkedScopeExpanded) terms.setOnClickListener(v -> checkBox.toggle());
        loginButton.setOnClickListener(v -> {
            boolean checked = checkBox.isChecked() || c.checkboxHidden;
            helper.click("700002", this, details("isChecked", checked));
            if (!checked) return;
            setLoading(true);
            // The SDK gets this token from the carrier through its service. Here it is only a
            // local SHA-256 hex of the SDK info, the masked number and the time.
            String token = digest(helper.sdkInfo + "|" + helper.maskedNumber() + "|" + System.currentTimeMillis());
            helper.succeed("600000", "获取token成功", token);
        });
        helper.succeed("600001", "唤起授权页成功", null);
    }

    void setLoading(boolean show) {
        if (loading != null) loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        helper.click("700000", this, new JSONObject());
        helper.fail("700000", "用户取消登录");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (helper != null && helper.activityResultListener != null) {
            helper.activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The SDK's own view ids (its resources merge into the app's, as an AAR's do). */
    private int sdkId(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    private static FrameLayout.LayoutParams at(int width, int height, int offsetYDp, int fallbackDp, float dp) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = (int) ((offsetYDp >= 0 ? offsetYDp : fallbackDp) * dp);
        return lp;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) if (p != null) sb.append(p);
        return sb.toString();
    }

    private static JSONObject details(String key, boolean value) {
        try {
            return new JSONObject().put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
