/*
 * Shows a full-screen, white consent dialog that cannot be dismissed with the back key.
 * initclicktext picks language-specific privacy and agreement markers, finds them in the text
 * view's content, colours them and makes them clickable. The clicks open ServiceAgreementAct with
 * a title and page address. The agree and disagree buttons close the dialog and report the choice
 * through AgreeCallBack, which must be set with setCallBack before a click for the choice to be
 * delivered.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.ui.activity.PublicWebViewAct;
import com.lorvedex.fishes.app.ui.activity.ServiceAgreementAct;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;

public class PrivacyTipsDialog extends Dialog implements View.OnClickListener {

    private TextView agree,disagree;
    private AgreeCallBack callBack;
    private Context context;
    /**
     * These defaults are always replaced in initclicktext, and the replacements must match the
     * layout text exactly to be found.
     */
    private String redtext = "《隐私政策》";
    private String redtext2 = "《服务协议》";
    /**
     * initclicktext appends a language suffix to this base, and toAgreeTv sends the result.
     */
    private String url = "https://help.vendor.example/app/agreement.html?lang=";
    private TextView text;

    public PrivacyTipsDialog(Context context) {
        super(context, R.style.RightDialogStyle);
        this.context = context;
        setContentView(R.layout.privacy_tips_dialog);
        text = findViewById(R.id.text);
        agree = findViewById(R.id.agree);
        disagree = findViewById(R.id.disagree);
        agree.setOnClickListener(this);
        disagree.setOnClickListener(this);
        StatusBarUtils.setStatusBarColor(this,R.color.white);
        // initclicktext runs after setContentView, because it needs the text view and the text
        // already in it.
        initclicktext();
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window!=null)  {
            // The fullscreen flag hides the status bar while this dialog has focus.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getDecorView().setBackgroundColor(Color.WHITE);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            // On Android 9 and later, content may extend into short-edge display cutouts and lay
            // out behind the system bars.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.P){

                WindowManager.LayoutParams lp = window.getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(lp);

                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            // The match-parent width and height are applied last, so the dialog fills the whole
            // screen.
            window.setAttributes(params);
        }
    }

    /**
     * 隐私政策点击
     */
    private void toAgreeTv() {
        // Opens PublicWebViewAct with the privacy title and the language-suffixed url under the
        // "title" and "url" keys.
        Intent intent = new Intent();
        intent.setClass(context,PublicWebViewAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("title",StringUtils.getString(R.string.public_General_PRIVACY));
        bundle.putString("url",url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Target of the first (privacy) marker; ServiceAgreementAct receives the title under "string"
     * and the page address under "string2".
     */
    private void toAgreeTv3() {
        LanguageUtil.getInstance().getConfigLanguage();
        Intent intent = new Intent();
        intent.setClass(context,ServiceAgreementAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("string",StringUtils.getString(R.string.public_General_PRIVACY));
        bundle.putString("string2", "https://www.vendor.example/app/privacy/");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Target of the second (agreement) marker; it uses the same extras keys as toAgreeTv3, with
     * the user agreement title.
     */
    private void toAgreeTv2() {
        LanguageUtil.getInstance().getConfigLanguage();
        Intent intent = new Intent();
        intent.setClass(context,ServiceAgreementAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("string",StringUtils.getString(R.string.General_User_agreement));
        bundle.putString("string2","https://www.vendor.example/app/agreement/");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initclicktext() {
        String configLanguage = LanguageUtil.getInstance().getConfigLanguage();
        // Languages are matched as exact strings. For example, "zh_Hant_TW" gets the Traditional
        // Chinese markers and the "zh_Hant_HK" suffix, and an unlisted code such as "fr" falls
        // through to English.
        if (configLanguage.equals("zh_Hans")) {
            url += "cn";
            redtext = "《隐私政策》";
            redtext2 = "《服务协议》";
        } else if (configLanguage.equals("zh_Hant") || configLanguage.equals("zh_Hant_HK") || configLanguage.equals("zh_Hant_TW")) {
            redtext = "《問魚隱私政策》";
            redtext2 = "《使用者協定》";
            url = url + "zh_Hant_HK";
        } else if (configLanguage.equals("ja")) {
            url = url + "ja";
            redtext = "「Fishesプライバシー政策」";
            redtext2 = "「ユーザプロトコル」";
        } else {
            url += "en";
            redtext = "\" Fishes privacy policy \"";
            redtext2 = "\" User agreement \"";
        }
        // The cast requires the layout text to be held as a Spannable; any other CharSequence type
        // throws ClassCastException here.
        Spannable spannable = (Spannable) text.getText();
        // Only the first occurrence is styled. If the privacy marker is missing, neither link is
        // set up and no movement method is installed.
        int privacyIndex = text.getText().toString().indexOf(redtext);
        if (privacyIndex != -1) {
            //改变选中文本的颜色
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#7643cb")), privacyIndex,
                    privacyIndex + redtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Underlines are suppressed so that only the purple colour marks the link.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                    toAgreeTv3();
                }
            };
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
                @Override
                public void onClick(View widget) {
                    toAgreeTv2();
                }
            };
            //设置点击事件
            spannable.setSpan(clickableSpan, privacyIndex, privacyIndex + redtext.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The agreement marker is searched only after the privacy marker has been found, and
            // it is skipped on its own if absent.
            int privacyIndex2 = text.getText().toString().indexOf(redtext2);
            if (privacyIndex2 != -1) {
                //改变选中文本的颜色
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#7643cb")), privacyIndex2,
                        privacyIndex2 + redtext2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(clickableSpan2, privacyIndex2, privacyIndex2 + redtext2.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //使文本可点击，有点击事件必须要使用  否则点击无效
            text.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    /**
     * An empty body stops the back key from closing the dialog, so the user must tap one of the
     * two buttons.
     */
    @Override
    public void onBackPressed() {

    }

    public void setCallBack(AgreeCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The dialog is dismissed before the callback runs. The agree id calls onAgree, and any other
     * clicked view, meaning disagree, calls onNotAgree. Without a callback the dialog simply
     * closes.
     */
    @Override
    public void onClick(View view) {
        dismiss();
        if(callBack == null){
            dismiss();
            return;
        }
        if(view.getId() == R.id.agree){
            callBack.onAgree();
        }else{
            callBack.onNotAgree();
        }
    }

    /**
     * Receives the user's choice; exactly one method is called per button click, once a callback
     * is set.
     */
    public interface AgreeCallBack{
        void onAgree();
        void onNotAgree();
    }
}
