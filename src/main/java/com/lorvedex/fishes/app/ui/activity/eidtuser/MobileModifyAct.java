/*
 * Lets the user enter a new phone number, pick a country code and request an SMS verification
 * code, then opens MobileModifyCode with the results. The entry extras choose the mode: "int" sets
 * pageType (0 changes the number, 1 and 2 bind one), "string" carries the old number, and mode 2
 * also carries two serializable objects. Clicks go through a confirm dialog to
 * ModifyMobActionsCreator, and replies come back through the Dispatcher as ModifyMobStore events
 * in onEventMainThread. Country picks made in AreaActivity come back as UserAreaStore events. The
 * store is registered in onCreate and unregistered in onDestroy.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.ModifyMobActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.ModifyMobStore;
import com.lorvedex.fishes.app.androidFlux.stores.UserAreaStore;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.ui.activity.AreaActivity;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.dialog.PublicConfirmDialog;
import com.lorvedex.fishes.app.ui.dialog.model.DialogModel;
import com.lorvedex.fishes.app.ui.view.PhoneNumberEditText;
import com.lorvedex.fishes.app.ui.view.SlidingLayout;
import com.lorvedex.fishes.app.user.AuthorizedRegisterBean;
import com.lorvedex.fishes.app.user.ThirdPartyUserInfo;
import com.lorvedex.fishes.app.util.ClickUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 手机修改页面
 */
public class MobileModifyAct extends Activity implements PhoneNumberEditText.PhoneNumber{
    private String tag = getClass().getName();

    @BindView(R.id.tvTitle)
    TextView title;//手机标题
    @BindView(R.id.tvNationCode)
    TextView tvNationCode;
    @BindView(R.id.tvNationName)
    TextView tvNationName;
    @BindView(R.id.phoneNumber)
    PhoneNumberEditText phoneNumber; // 电话号码输入框
    @BindView(R.id.btnCommit)
    TextView btnCommit;//确定按钮
    @BindView(R.id.userTipTv)
    TextView userTipTv;//手机提示
    @BindView(R.id.areaGrp)
    LinearLayout areaGrp; // 点击国家选择


    private ModifyMobActionsCreator actionsCreator;
    private Dispatcher dispatcher;
    private ModifyMobStore store;
    /**
     * Old number from the "string" extra; only the pageType 0 request sends it, as the second
     * argument of ParamApi.vCode.
     */
    private String oldmobile;
    private LoadingDialog loading;
    AuthorizedRegisterBean authorizedRegister;
    ThirdPartyUserInfo thirdPartyUserInfo;
    private PublicConfirmDialog dialog;
    /**
     * Full number (country idd followed by the typed digits), set on each confirmed commit click
     * and forwarded to MobileModifyCode as "mobile".
     */
    private String mobile;
    /**
     * Set by the isPhoneNumber callback; it alone decides, through btnCommitEnabled, whether the
     * commit button is enabled.
     */
    boolean isPhone;//标记手机登录是否有效

    /**
     * Stays 0 when the intent has no extras, so the activity then falls back to the modify-number
     * mode.
     */
    int pageType;//页面类型：0 -修改手机号    1-绑定主账号    2-自由账号绑定

    CountryCode countryCode;//国家地区信息

    /**
     * Turned off only when the saved country's idd equals 86, which disables the country picker
     * for the whole session.
     */
    boolean isChangeCountry = true;//是否更换地区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.modify_mobile);
        // Must come before any view access below, because it fills the @BindView fields and wires
        // the @OnClick handler.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        MyPreferences.load(this);
        if (setSlipRightFinish()) {
            new SlidingLayout(this).bindActivity(this);
        }

        loading = new LoadingDialog(this);

        // Initial country comes from preferences; it may be null, and then the code label and name
        // are left unset.
        countryCode = MyPreferences.getCountry();

        userTipTv.setText(StringUtils.getString(R.string.MerchantApplication_InfoFilling_EnterMobile));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            oldmobile = bundle.getString("string");
            pageType = bundle.getInt("int");
        }
        if (pageType == 1) {
            title.setText(StringUtils.getString(R.string.MeProfile_Mobile_LinkTitle));
        } else if (pageType == 2) {
            // Mode 2 also needs the two serialized objects, which are passed on unchanged to the
            // code screen.
            authorizedRegister = (AuthorizedRegisterBean) bundle.getSerializable("object");
            thirdPartyUserInfo = (ThirdPartyUserInfo) bundle.getSerializable("object2");
            title.setText(StringUtils.getString(R.string.MeProfile_Mobile_LinkTitle));
        } else {
            title.setText(StringUtils.getString(R.string.public_General_ModifyTitle));

        }
        if (countryCode != null) {
            if (countryCode.getIdd().equals(86)) {
                isChangeCountry = false;
            }
        }

        // Registers with the dispatcher before anything can send a request, so store events reach
        // this activity.
        initDependencies();

        updataCountryCode();

        // isPhone is still false here, so the button starts disabled and dimmed to alpha 0.5.
        btnCommitEnabled();

        // From here on, each edit reports validity through isPhoneNumber, which re-enables or
        // disables the commit button.
        phoneNumber.setTexChangedListener(this);

        if (isChangeCountry) {
            areaGrp.setEnabled(true);
        } else {
            areaGrp.setEnabled(false);
        }

    }

    /**
     * Timestamps of the latest and the previous confirm click, used to drop repeat confirms within
     * 3000 ms.
     */
    long t1, t2;

    @Subscribe
    public void onEventMainThread(Object event) {
        if (event instanceof ModifyMobStore.MainStoreEvent) {
            ModifyMobStore.MainStoreEvent storeEvent = (ModifyMobStore.MainStoreEvent) event;
            String type = storeEvent.getOperationType();
            Loger.i(tag, "type:" + type);
            // The operation type string must match a ModifyMobStore.Event constant name; constants
            // without a case here are ignored.
            switch (ModifyMobStore.Event.valueOf(type)) {
                case Vcode: {
                    btnCommitEnabled();
                    loading.dismiss();
                    PublicRetCode vcodeRet = (PublicRetCode) storeEvent.getObject();
                    if (vcodeRet != null) {
                        Loger.i(tag, "接收成功:");
                        Intent intent = new Intent(this, MobileModifyCode.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile", mobile);
                        // The code is sent as a string built from concatenation, so a null value
                        // arrives as the text "null".
                        bundle.putString("vcode", "" + vcodeRet.getVcode());
                        bundle.putBoolean("isRegister", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
                // On failure the button is forced enabled at full alpha, whatever isPhone says, so
                // the user can retry.
                case Vcode_Fail: {
                    Loger.i(tag, "接收失败:");
                    btnCommitEnabled();
                    loading.dismiss();
                    String errCode = (String) storeEvent.getObject();
                    btnCommit.setEnabled(true);
                    btnCommit.setAlpha(1f);
                    ErrorUtil.error(errCode);
                }
                break;
                // Only modes 1 and 2 navigate on success; in mode 0 the reply just dismisses the
                // loading dialog.
                case BindingPhoneCode: {
                    btnCommitEnabled();
                    loading.dismiss();
                    PublicRetCode vcodeRet = (PublicRetCode) storeEvent.getObject();
                    if (vcodeRet != null) {
                        if (pageType == 1) {
                            Loger.i(tag, "接收成功:" + pageType);
                            Intent intent = new Intent(this, MobileModifyCode.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile", mobile);
                            bundle.putString("vcode", "" + vcodeRet.getVcode());
                            bundle.putBoolean("isRegister", false);
                            // Tells MobileModifyCode which mode it serves; mode 2 below also
                            // passes the two objects it received.
                            bundle.putInt("type", 1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        } else if (pageType == 2) {
                            Loger.i(tag, "接收成功1:" + pageType);
                            Intent intent = new Intent(this, MobileModifyCode.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mobile", mobile);
                            bundle.putString("vcode", "" + vcodeRet.getVcode());
                            bundle.putBoolean("isRegister", false);
                            bundle.putInt("type", 2);
                            bundle.putSerializable("object", authorizedRegister);
                            bundle.putSerializable("object2", thirdPartyUserInfo);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
                break;
                case BindingPhoneCode_Fail: {
                    // Marks the number as valid again so the following btnCommitEnabled call
                    // re-enables the button.
                    isPhone = true;
                    btnCommitEnabled();
                    loading.dismiss();
                    String errCode = (String) storeEvent.getObject();
                    ErrorUtil.error(errCode);
                }
                break;
            }

        } else if (event instanceof UserAreaStore.MainStoreEvent) {//选择手机地区返回
            UserAreaStore.MainStoreEvent storeEvent = (UserAreaStore.MainStoreEvent) event;
            String type = storeEvent.getOperationType();
            // Only the country-selected action is handled; the new code is read from
            // UserAreaStore's static getter, not the event.
            if ("action_sel_countrycode".equals(type)) {
                countryCode = UserAreaStore.getCountryCode();
                updataCountryCode();

                btnCommitEnabled();
            }
        }
    }


    @Override
    public void isPhoneNumber(boolean isPhone) {
        this.isPhone = isPhone;
        btnCommitEnabled();
    }

    @OnClick({R.id.ivBack, R.id.btnCommit, R.id.areaGrp})
    public void onClick(View view) {
        // ClickUtil drops fast repeat clicks on the same view id; those clicks do nothing.
        if (!ClickUtil.isFastClick(view.getId())) {
            return;
        }
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btnCommit: { //点击发送验证码按钮
                if (isPhone) {
                    // Disabled before the dialog shows and re-enabled only by a later store event
                    // or by a validity change from the input field.
                    btnCommit.setEnabled(false);
                    btnCommit.setAlpha(0.5f);
                    // For idd 44 and typed digits 7000000000 the result is "447000000000", with no
                    // plus sign or separator.
                    mobile = countryCode.getIdd() + phoneNumber.getString();
                    String mobileShow = phoneNumber.getDialogPhoneNumberFormat();
                    DialogModel model = new DialogModel(StringUtils.getString(R.string.RegisterLogin_Register_ConfirmMobile), mobileShow +
                            "\n" + StringUtils.getString(R.string.RegisterLogin_Register_PhoneCorrectConfirm));
                    dialog = new PublicConfirmDialog(this, model, okOnclick);
                    dialog.show();
                }
            }
            break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.areaGrp:
                // No result is awaited here; the chosen country arrives later as a UserAreaStore
                // event.
                intent.setClass(this, AreaActivity.class);
                startActivity(intent);
                break;

        }
    }


    //修改手机号点击确定接口
    View.OnClickListener okOnclick = new View.OnClickListener() {


        @Override
        public void onClick(View view) {
            // Runs when the confirm dialog's OK is pressed; the dialog closes first, then the
            // request may be sent.
            if (dialog.isMyShow()) {
                dialog.dismiss();
            }
            t1 = System.currentTimeMillis();
            // t2 is updated on every click, even a dropped one, so a click runs only after 3 s of
            // quiet: clicks at 0, 2000 and 4500 ms run just the first.
            if (t1 - t2 > 3000) {//防止重复点击的操作.只执行第一次
                loading.show();
                if (pageType == 1) {
                    Loger.i(tag, "发送注册请求1:");
                    String type = ModifyMobStore.Event.BindingPhoneCode.name();
                    // Modes 1 and 2 both report as BindingPhoneCode and differ only in the scene
                    // string passed to smsVcode ("ma" or "mtb").
                    Map<String, String> param = ParamApi.getInstance().smsVcode(mobile, "ma");
                    actionsCreator.sendMessageMap(type, param, null);
                } else if (pageType == 2) {
                    Loger.i(tag, "发送注册请求2:");
                    String type = ModifyMobStore.Event.BindingPhoneCode.name();
                    Map<String, String> param = ParamApi.getInstance().smsVcode(mobile, "mtb");
                    actionsCreator.sendMessageMap(type, param, null);
                } else {
                    Loger.i(tag, "发送注册请求3:");
                    String type = ModifyMobStore.Event.Vcode.name();
                    Loger.i(tag, "mobile:" + mobile);
                    Loger.i(tag, "oldmobile:" + oldmobile);
                    // Mode 0 sends both the new and the old number and reports as a Vcode event.
                    Map<String, String> param = ParamApi.getInstance().vCode(mobile, oldmobile, "me");
                    actionsCreator.sendMessageMap(type, param, null);
                }
            }
            t2 = t1;
        }
    };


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

    /**
     * Single place that maps isPhone to the button state: enabled at full alpha, or disabled at
     * alpha 0.5.
     */
    private void btnCommitEnabled() {
        if (isPhone) {
            btnCommit.setEnabled(true);
            btnCommit.setAlpha(1f);
        } else {
            btnCommit.setEnabled(false);
            btnCommit.setAlpha(0.5f);
        }
    }

    //更新手机号码的主要地区信息国家
    private void updataCountryCode() {
        // The input field always receives the country, even null, so its number checks follow the
        // current selection.
        phoneNumber.setCountryCode(countryCode);
        if (countryCode != null) {
            tvNationCode.setText("+" + countryCode.getIdd());
            LanguageUtil.getInstance().setCountryName(tvNationName,countryCode);
        }
    }

    /**
     * Creates a new store per activity but uses the shared Dispatcher from Dispatcher.get();
     * onDestroy unregisters that same pair.
     */
    private void initDependencies() {
        dispatcher = Dispatcher.get();
        actionsCreator = new ModifyMobActionsCreator(dispatcher);
        store = new ModifyMobStore();
        dispatcher.register(this, store);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the shared dispatcher would keep delivering events to a destroyed activity.
        dispatcher.unregister(this, store);
    }

    /**
     * 设置右滑动可关闭当前界面
     * return true 可以看退  false不可以
     */
    protected boolean setSlipRightFinish() {
        return true;
    }
}
