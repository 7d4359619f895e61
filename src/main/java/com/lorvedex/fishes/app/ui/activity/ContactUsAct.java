/*
 * Shows a contact screen made of three groups of tappable rows built in code, and reacts to each
 * tap by the row's number. init binds the three containers and then fills them. The about group
 * gets an email row, a phone row and an underlined blue website row. The business group gets a
 * phone row, an email row and a contact-person row. The accounts group gets two rows with icons.
 * All rows share one listener that reads the tapped view's tag. It then opens the site, opens a
 * call-confirmation dialog or copies an account name to the clipboard. Analytics are told when the
 * screen resumes and pauses.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.base.BasicActivity;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnBtnClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.NormalDialog;
import com.lorvedex.fishes.app.ui.view.AddItemView;
import com.lorvedex.fishes.app.ui.view.MyToast;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.SpannableStringUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public class ContactUsAct extends BasicActivity
{
    /**
     * Log tag built from the runtime class name. It is used by the permission-denied and
     * no-browser log lines.
     */
    String TAG=getClass().getName();
    @BindView(R.id.linAbout)
    LinearLayout linAbout;

    @BindView(R.id.linBusiness)
    LinearLayout linBusiness;

    @BindView(R.id.linCounts)
    LinearLayout linCounts;

    /**
     * Each of these strings is both shown in its row and copied on tap, so editing one here
     * changes both places.
     */
    private String CATCHES_APP="EXAMPLE_APP";
    private String GLOBAL_TIDE="Example Page";
    String type="contact_us";
    @Override
    protected int getContentView(){
        return R.layout.act_contact_us;
    }
    @Override
    protected void init(Bundle savedInstanceState){
        setTitle(StringUtils.getString(R.string.AboutUs_ContactUs));
        // Must run before any addView below, because it assigns linAbout, linBusiness and
        // linCounts. Those fields are null until then.
        ButterKnife.bind(this);
        // The second argument to each setOnRootClickListener is a row number from 1 to 8.
        // selectPos switches on the int held in the tapped view's tag, so a new row that should do
        // something needs a case there.
        AddItemView addItemView = new AddItemView(this);
        AddItemView mAddItemView = addItemView.initMine(R.drawable.ic_notes_user_nor,StringUtils.getString(R.string.MeProfile_Email_Title),"support@company.example",true)

                .setOnRootClickListener(mOnRootClickListener, 3)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .showLeftIcon(false)//不显示左侧Icon
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        // Rows appear in each LinearLayout in the order addView is called.
        linAbout.addView(mAddItemView);

        AddItemView mAddItemView1 = new AddItemView(this).initMine(R.drawable.ic_notes_user_nor,StringUtils.getString(R.string.ContactUs_Phone),"+86(0000) 5550 0100",true)

                .setOnRootClickListener(mOnRootClickListener, 2)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .showLeftIcon(false)//不显示左侧Icon
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        linAbout.addView(mAddItemView1);

        // The website is passed as styled text, underlined and blue, so it looks like a link. The
        // tap itself is handled by case 1 in selectPos, not by the span.
        SpannableStringBuilder ssb=SpannableStringUtils.getBuilder("https://www.company.example")
                .setUnderline()
                .setForegroundColor(ContextCompat.getColor(this, R.color.blue))
                .create();

        AddItemView mAddItemView2 = new AddItemView(this).initMine(R.drawable.ic_notes_user_nor,StringUtils.getString(R.string.ContactUs_Website),ssb,true)

                .setOnRootClickListener(mOnRootClickListener, 1)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .showLeftIcon(false)//不显示左侧Icon
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        linAbout.addView(mAddItemView2);

        AddItemView mAddItemView3 = new AddItemView(this).initMine(R.drawable.ic_notes_user_nor,StringUtils.getString(R.string.ContactUs_Phone),"+86 100 5550 0199",true)

                .setOnRootClickListener(mOnRootClickListener, 4)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .showLeftIcon(false)//不显示左侧Icon
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        linBusiness.addView(mAddItemView3);


        AddItemView mAddItemView4 = new AddItemView(this).initMine(R.drawable.ic_notes_user_nor,StringUtils.getString(R.string.MeProfile_Email_Title),"app@company.example",true)

                .setOnRootClickListener(mOnRootClickListener, 5)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .showLeftIcon(false)//不显示左侧Icon
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        linBusiness.addView(mAddItemView4);

        AddItemView mAddItemView5 = new AddItemView(this).initMine(R.drawable.ic_notes_user_nor,StringUtils.getString(R.string.ContactUs_Person),"李明",true)

                .setOnRootClickListener(mOnRootClickListener, 6)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .showLeftIcon(false)//不显示左侧Icon
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        linBusiness.addView(mAddItemView5);


        // Unlike the six rows above, these two do not call showLeftIcon(false). Instead they size
        // the left icon to 30 by 30.
        AddItemView mAddItemView6 = new AddItemView(this)
                .initMine(R.drawable.pay_wechat,StringUtils.getString(R.string.Mine_Main_Accounts),CATCHES_APP,true)

                .setOnRootClickListener(mOnRootClickListener, 7)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .setLeftIconSize(30,30)
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小

        linCounts.addView(mAddItemView6);


        AddItemView mAddItemView7 = new AddItemView(this)
                .initMine(R.drawable.facebook_select,StringUtils.getString(R.string.ThirdParty_Facebook),GLOBAL_TIDE,true)

                .setOnRootClickListener(mOnRootClickListener, 8)
                .setRootPaddingTopBottom(12, 12)//设置Root上下间距
                .setLeftIconSize(30,30)
                .showArrow(false)
                .showDivider(true, true)
                .setTextContentColor(R.color.text_common)//设置文字内容颜色
                .setTextContentSize(16)//设置文字大小
                .setRightTextColor(R.color.main_text_sel)//设置文字颜色
                .setRightTextSize(14);//设置文字大小
        linCounts.addView(mAddItemView7);

    }
    /**
     * One listener serves all eight rows. The unboxing cast throws if a tapped view's tag is null
     * or is not an Integer.
     */
    AddItemView.OnRootClickListener mOnRootClickListener = new AddItemView.OnRootClickListener() {
        @Override
        public void onRootClick(View view) {
            selectPos((int) view.getTag());
        }

    };

    /**
     * Example: tapping the website row gives tag 1 and opens the browser. Tag 4 opens the dialog
     * for the business phone number. Tag 8 copies GLOBAL_TIDE.
     */
    private void selectPos(int tag) {

        ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        switch (tag){
            case 1:
                openBrower("https://www.company.example");
                break;
            case 2:
                // Phone rows do not dial at once. They first show a dialog with the number as its
                // content.
                showDialog("+86(0000)5550 0100");
                break;
            case 4:
                showDialog("+86 100 5550 0199");
                break;
            case 7:
                // Copies the same string the row shows, replacing the current clipboard text, then
                // confirms with a centered toast.
                cmb.setText(CATCHES_APP);
                MyToast.custom(this, StringUtils.getString(R.string.public_SysTip_CopySucNote),0,Gravity.CENTER);
                break;
            case 8:
                cmb.setText(GLOBAL_TIDE);
                MyToast.custom(this, StringUtils.getString(R.string.public_SysTip_CopySucNote),0,Gravity.CENTER);
                break;

        }
    }

    /**
     * The left button only dismisses the dialog. The right button requests CALL_PHONE and, once
     * granted, opens the dialer with the number filled in through a tel: URI.
     */
    void showDialog(String tel){
        final NormalDialog dialog = new NormalDialog(this);
        // Listeners are attached after show(). This works because taps are delivered on this same
        // main thread, and only after this method returns.
        dialog.content(tel)
                .style(1)
                .isTitleShow(false)
                .btnText(StringUtils.getString(R.string.General_Cancel),StringUtils.getString(R.string.Merchant_Details_Call))
                .btnTextColor(Color.parseColor("#007AFF"),  Color.parseColor("#007AFF"))
                .titleTextSize(23).titleTextColor(Color.parseColor("#000000"))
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
            String[] permissions = { "android.permission.CALL_PHONE" };
            // The permission result arrives later through the callback, not as a return value.
            AndPermission.with(ContactUsAct.this)
                    .permission(permissions)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, List<String> grantedPermissions) {
                            // 权限申请成功回调。

                            Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+tel));
                            // ACTION_DIAL only fills in the number. The user still starts the call
                            // in the dialer app.
                            ContactUsAct.this.startActivity(intent);


                        }

                        // On denial only a log line is written, and the user gets no feedback.
                        @Override
                        public void onFailed(int requestCode, List<String> deniedPermissions) {
                            // 权限申请失败回调。
                            Loger.e(TAG, "requestPermission CALL_PHONE onFail");
                        }
                    }).start();
            // The dialog closes right after the request starts, without waiting for the permission
            // result.
            dialog.dismiss();
        }
    });
    // Touching outside the dialog does not close it.
    dialog.setCanceledOnTouchOutside(false);
}
    /**
     * Hands the URL to any app that handles ACTION_VIEW. If no app does, the tap does nothing.
     */
    public void openBrower(String url){
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Loger.e(TAG, "no app opens " + url);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen to the Umeng analytics agent. This call pairs with the onPause report
        // below so the time on screen can be measured.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
