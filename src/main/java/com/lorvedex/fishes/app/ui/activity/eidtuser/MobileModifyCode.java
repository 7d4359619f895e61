/*
 * Shows the screen where the user types an SMS verification code for a mobile number and submits
 * it. Depending on the integer "type" extra, it binds the number, changes it, or registers or logs
 * in after third-party authorization. Each submit or resend goes through PublicActionsCreator into
 * the shared Dispatcher. ModifyMobileStore answers with MainStoreEvent objects that reach
 * onEventMainThread, which dismisses the loading dialog and then navigates, finishes or reports
 * the error. A TimeCount countdown drives the resend hint, and the dispatcher registration made in
 * initDependencies is undone in onDestroy.
 */
package com.lorvedex.fishes.app.ui.activity.eidtuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.PublicActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.ModifyMobileStore;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.library.flyco.dialog.listener.OnOperItemClickL;
import com.lorvedex.fishes.app.library.flyco.dialog.widget.ActionSheetDialog;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.module.RequestUserInfo;
import com.lorvedex.fishes.app.ui.activity.AccountInfoAct;
import com.lorvedex.fishes.app.ui.activity.HomeActivity;
import com.lorvedex.fishes.app.ui.activity.LoginActV3;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.dialog.PublicConfirmDialog;
import com.lorvedex.fishes.app.ui.dialog.model.DialogModel;
import com.lorvedex.fishes.app.ui.view.PasswordInputView;
import com.lorvedex.fishes.app.user.AuthorizedRegisterBean;
import com.lorvedex.fishes.app.user.ThirdPartyUserInfo;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.Utility;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.system.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MobileModifyCode extends Activity implements PasswordInputView.TextChangedListener {

    /**
     * Log tag for every Loger and Log call on this screen; it holds the runtime class name.
     */
    private String tag = MobileModifyCode.this.getClass().getName();
    //标题
    @BindView(R.id.tvTitle)
    TextView title;
    //重新获取计时提示
    @BindView(R.id.tvCounterTip)
    TextView tvCounterTip;
    //登录注册按钮
    @BindView(R.id.regOrLoginTv)
    TextView regOrLoginTv;
    //号码
    @BindView(R.id.numberText)
    TextView numberText;
    /**
     * 是否为注册，决定重发验证码的类型
     */
    private boolean isReg;
    /***
     * 验证码
     */
    private String vcode;
    //验证码输入框
    @BindView(R.id.vcodePiv)
    PasswordInputView vcodePiv;
    //倒计时剩余秒数，不低于0
    private int mTimeCount = 60;
    /***
     *  计时器
     */
    private TimeCount timer;
    //绑定手机1，第三方授权登录2，其他为修改手机
    private int types;
    //手机号
    private String mobile;
    //第三方用户数据
    ThirdPartyUserInfo thirdPartyUserInfo;
    /**
     * Only filled when types is 2, and btnCommit reads its data in that branch alone.
     */
    AuthorizedRegisterBean authorizedRegister;

    //loading
    private LoadingDialog loading;
    //model
    private ModifyMobileStore store;
    /**
     * Created in initDependencies at the end of init, so every submit and resend path needs
     * onCreate to have finished first.
     */
    private PublicActionsCreator actionsCreator;
    private Dispatcher dispatcher;

    /**
     * Holds the back-confirmation dialog; okOnclick reads it, and it is only assigned after an
     * ivBack click.
     */
    private PublicConfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the view ids in
        // the window's decor view.
        setContentView(R.layout.verification_code);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        // The store-event handlers and both send paths show or dismiss this one shared loading
        // dialog.
        loading = new LoadingDialog(this);
        init();
    }

    private void init() {
        title.setText(StringUtils.getString(R.string.RegisterLogin_Verify_EnterVerfiyCode));
        // Reads the launch extras; the caller must supply mobile, the optional vcode, isRegister
        // and type.
        Bundle bundle = getIntent().getExtras();
        vcode = bundle.getString("vcode");
        mobile = bundle.getString("mobile");
        isReg = bundle.getBoolean("isRegister");
        // Selects the submit path: 1 binds the number, 2 registers or logs in with third-party
        // data, and any other value changes the number.
        types = bundle.getInt("type");
        if(types==2){
            authorizedRegister = (AuthorizedRegisterBean)bundle.getSerializable("object");
            thirdPartyUserInfo = (ThirdPartyUserInfo)bundle.getSerializable("object2");
        }
        // A pre-supplied code is put into the input and enables the submit button, while a null,
        // empty or "-1" vcode leaves the button as the layout sets it.
        if (!StringUtils.isStringNull(vcode) &&!vcode.equals("-1") ) {
            regOrLoginTv.setEnabled(true);
            regOrLoginTv.setAlpha(1.0f);
            vcodePiv.setText(vcode);
        }
        numberText.setText(StringUtils.getString(R.string.RegisterLogin_Verify_MsgHasSent) +"\n"+Utility.getPhoneNumberFormat(mobile));

        if (!StringUtils.isStringNull(vcode) &&!vcode.equals("-1")) {
            regOrLoginTv.setEnabled(true);
            regOrLoginTv.setAlpha(1.0f);
            vcodePiv.setText(vcode);
        }
        // Registered after any pre-fill, so the button state set above stays until the user edits
        // the code.
        vcodePiv.setTextChangedListener(this);
        // The timer runs 60 s with 1 s ticks, but the digits shown come from mTimeCount, which
        // counts down separately from 60.
        timer = new TimeCount(60000, 1000);
        timer.start();

        initDependencies();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics session tracking for this screen; it is paired with
        // MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        // Every posted object arrives here and only MainStoreEvent is handled; valueOf throws
        // IllegalArgumentException for an operation name that Event does not declare.
        if (object instanceof ModifyMobileStore.MainStoreEvent) {
            ModifyMobileStore.MainStoreEvent event = (ModifyMobileStore.MainStoreEvent) object;
            String type = event.getOperationType();
            Loger.i(tag, "type:" + type);
            ModifyMobileStore.Event ev = ModifyMobileStore.Event.valueOf(type);
            switch (ev) {
                case ChangePhone:
                    loading.dismiss();

                    // On a non-null result the cached login is cleared, the login screen opens and
                    // this screen finishes; a null result leaves the user here with the loading
                    // dialog gone.
                    PublicRetCode retCode = (PublicRetCode) (event.getObject());
                    if (retCode != null) {
                        Loger.i(tag, "修改成功:");
                        AppCache.getInstance().clearLogin();
                        Intent intent = new Intent(MobileModifyCode.this,LoginActV3.class);
                        startActivity(intent);
                        ToastHelper.getInstance().showToast(R.string.public_SysTip_NoteModifySucc);
                        finish();
                    }
                    break;
                case ChangePhone_Fail:
                    loading.dismiss();
                    Loger.i(tag, "修改失败:");
                    // Failure events carry a String payload, which is handed to ErrorUtil for
                    // display.
                    ErrorUtil.error((String) event.getObject());
                    break;
                case BindingPhone:
                    loading.dismiss();
                    // A successful binding refreshes the cached user data and closes the screen.
                    AppCache.getInstance().update();
                    finish();
                    break;
                case BindingPhone_Fail:
                    loading.dismiss();

                    Loger.i(tag, "BindingPhone_Fail 修改失败:");
                    ErrorUtil.error((String) event.getObject());

                    break;
                case REGISTER_OR_LOGIN: {
                    loading.dismiss();
                    // The button is re-enabled on every result, because the types 2 submit path
                    // does not disable it.
                    regOrLoginTv.setEnabled(true);
                    regOrLoginTv.setAlpha(1.0f);
                    MyInformation retCode2 = (MyInformation) (event.getObject());
                    if (retCode2 != null) {
                        //type 2表示先授权再登录
                        if(types!=2){
                            getUserInfo(retCode2);
                        }else {
                            Log.i(tag,"--新授权用户");
                            /*自动注册成功先跳入个人信息填写界面*/
                            ThirdPartyUserInfo  thirdInfo = new ThirdPartyUserInfo();
                            thirdInfo.setAvatar(thirdPartyUserInfo.getAvatar());
                            thirdInfo.setUserName(thirdPartyUserInfo.getUserName());
                            Loger.i(tag,"---------新授权用户:"+thirdInfo.toString());
                            AppCache.getInstance().upDataMyInformation(retCode2);
                            Intent intent = new Intent(MobileModifyCode.this, AccountInfoAct.class);
                            Bundle bundle=new Bundle();
                            bundle.putSerializable("object",thirdInfo);
                            bundle.putBoolean("AuthorizedLogIn",true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            AppCache.getInstance().update();
                            finish();
                        }
                    }
                    break;
                }
                case REGISTER_OR_LOGIN_FAIL:
                    regOrLoginTv.setEnabled(true);
                    regOrLoginTv.setAlpha(1.0f);
                    loading.dismiss();
                    ErrorUtil.error((String) event.getObject());
                    break;
                // The resent code's answer: the button follows the typed code's length again.
                case Vcode:
                    loading.dismiss();
                    getStrLength(vcodePiv.getText().length());
                    break;
                case Vcode_Fail:
                    loading.dismiss();
                    // Like the success case, this restores the button from the typed length, since
                    // resending disabled it; it then shows the error.
                    getStrLength(vcodePiv.getText().length());
                    ErrorUtil.error((String) event.getObject());
                    break;
            }
        }
    }

    private void getUserInfo(MyInformation retCode2) {
        Log.i(tag,"已经注册过");
        // The register or login result is cached before the profile request is sent.
        AppCache.getInstance().upDataMyInformation(retCode2);
        //若查询用户信息失败，依然算作已经注册。
        Map<String, String> loginMap = ParamApi.getInstance().userLoginInfoParams();

        RequestUserInfo requestUserInfo=new RequestUserInfo();
        // Asynchronous lookup; both the success and the failure callback end by finishing this
        // screen.
        requestUserInfo.getUserInformation(loginMap, new RequestUserInfo.UserInformationEvent() {
            @Override
            public void succes(MyInformation myInfo) {
                Log.i(tag,"获取用户信息成功");
                MyInformation.DataBean userInfo=myInfo.getData();
                //用户名｜地址|如果为空，跳转到个人信息设置页，如果不为空引到首页。
                if (!StringUtils.isStringNull(userInfo.getHasc())&&!StringUtils.isStringNull(userInfo.getNickname())&&!userInfo.getNickname().equals(userInfo.getUserno())) {
                    Loger.i(tag, "---------用户昵称或地理位置不为空--------");
                    AppCache.getInstance().upDataMyInformation(myInfo);
                    Intent intent = new Intent();
                    intent.setClass(MobileModifyCode.this, HomeActivity.class);
                    startActivity(intent);

                    // A local broadcast with action "register.or.login" notifies in-process
                    // receivers that the user has registered or logged in.
                    Intent baseIntent = new Intent("register.or.login");
                    LocalBroadcastManager.getInstance(MobileModifyCode.this).sendBroadcast(baseIntent);

                } else {
                    Loger.i(tag, "---------用户昵称或地理位置都为空 重新设置--------");
                    Intent intent = new Intent();
                    intent.setClass(MobileModifyCode.this, AccountInfoAct.class);
                    ThirdPartyUserInfo  thirdInfo = new ThirdPartyUserInfo();
                    thirdInfo.setAvatar(thirdPartyUserInfo.getAvatar());
                    thirdInfo.setUserName(thirdPartyUserInfo.getUserName());
                    Bundle bundle=new Bundle();
                    /*标识为第三方登录*/
                    bundle.putBoolean("AuthorizedLogIn",true);
                    bundle.putSerializable("object",thirdInfo);
                    Loger.i(tag,"---------新授权用户:"+thirdInfo.toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    AppCache.getInstance().upDataMyInformation(myInfo);
                }
                finish();
            }

            @Override
            public void fail() {
                // On lookup failure the cache is refreshed and the user still goes home, with the
                // same broadcast as the success path.
                AppCache.getInstance().update();
                Intent intent = new Intent();
                Log.i(tag,"获取用户信息失败");
                intent.setClass(MobileModifyCode.this, HomeActivity.class);

                Intent baseIntent = new Intent("register.or.login");
                LocalBroadcastManager.getInstance(MobileModifyCode.this).sendBroadcast(baseIntent);
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.regOrLoginTv, R.id.tvCounterTip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Back does not leave at once: a type 4 confirm dialog appears, and only its OK
                // button (okOnclick) finishes the screen.
                DialogModel dialogModel = new DialogModel(StringUtils.getString(R.string.RegisterLogin_Register_ConfirmMobile), StringUtils.getString(R.string.RegisterLogin_Verify_MsgLater));
                dialogModel.setOk(StringUtils.getString(R.string.public_General_Back));
                dialogModel.setCancel(StringUtils.getString(R.string.RegisterLogin_Login_Wait));
                dialogModel.setType(4);
                dialog = new PublicConfirmDialog(this, dialogModel, okOnclick);
                dialog.show();

                break;
            case R.id.regOrLoginTv:
                btnCommit();
                break;
            case R.id.tvCounterTip:
                //重新发送验证码
                showFunctionBtn();
                break;
        }
    }

    /*提交码*/
    private void btnCommit() {
        // The code is trimmed, so input made only of spaces counts as empty.
        String code = vcodePiv.getText().toString().trim();
        // With types 1 an empty code silently does nothing, while the final else branch shows an
        // error toast instead.
        if (types==1) {
            if (!StringUtils.isStringNull(code)) {
                loading.show();
                regOrLoginTv.setEnabled(false);
                regOrLoginTv.setAlpha(0.5f);
                Loger.i(tag, "---btnCommit--0----");
                String loginType = ModifyMobileStore.Event.BindingPhone.name();
                Map<String, String> paramsMap = ParamApi.getInstance().bindingMobile("mobile", mobile, code);
                actionsCreator.sendMessageMap(loginType, paramsMap, null);
                Loger.i(tag, "---btnCommit------");
            }
        }else if (types==2){
            String finalLoginType = ModifyMobileStore.Event.REGISTER_OR_LOGIN.name();
            // This path sends an Object map in the third argument rather than a String map, and it
            // does not check the code or show the loading dialog.
            Map<String, Object> finalParamsMap = ParamApi.getInstance().registerOrLogin(mobile, code);
            List<AuthorizedRegisterBean.DataBean>list = new ArrayList<>();
            list.add(authorizedRegister.getData());
            // otherAliases is a JSON array holding exactly one element, the authorized DataBean,
            // so it serializes as "[{...}]".
            finalParamsMap.put("otherAliases",new Gson().toJson(list));
            actionsCreator.sendMessageMap(finalLoginType, null, finalParamsMap);

        }else {
            if (!StringUtils.isStringNull(code)) {
                loading.show();
                regOrLoginTv.setEnabled(false);
                regOrLoginTv.setAlpha(0.5f);
                Loger.i(tag, "---btnCommit--0----");
                String loginType = ModifyMobileStore.Event.ChangePhone.name();
                Map<String, String> paramsMap = ParamApi.getInstance().changeMobile(mobile, code);
                actionsCreator.sendMessageMap(loginType, paramsMap, null);
                Loger.i(tag, "---btnCommit------");
            }
            else {
                // The toast text is looked up by the error-code key rather than by a string
                // resource id.
                ToastHelper.getInstance().showToast(StringUtils.getFishTypeRes("400006","error_code"));
            }
        }
    }

    @Override
    public void getStrLength(int len) {
        if (len >= 6) {
            regOrLoginTv.setEnabled(true);
            regOrLoginTv.setAlpha(1.0f);
        } else {
            regOrLoginTv.setEnabled(false);
            regOrLoginTv.setAlpha(0.5f);
        }
    }

    /* 计时器.*/
    class TimeCount extends CountDownTimer {
        /**
         * Runs on the main thread; onTick and onFinish update the resend hint.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Guards against the bound view being null before the hint text is set.
            if (tvCounterTip != null) {
                // When the countdown ends the hint becomes clickable, which opens the resend sheet
                // through onClick.
                tvCounterTip.setText(StringUtils.getString(R.string.RegisterLogin_Verify_MsgCodeFailed));
                tvCounterTip.setEnabled(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (tvCounterTip != null) {
                tvCounterTip.setEnabled(false);
                // Each tick lowers the shared counter by one, for example 60 to 59, and it is
                // clamped so it never shows below 0.
                if (mTimeCount > 0) {
                    mTimeCount--;
                } else {
                    mTimeCount = 0;
                }
                tvCounterTip.setText(String.format(StringUtils.getString(R.string.RegisterLogin_Verify_ReceiveCodeNote), mTimeCount));
            }
        }
    }


    /*重新发送验证码*/
    private void showFunctionBtn() {
        // The sheet has a single item, so position 0 is the only resend choice.
        String[] items = {StringUtils.getString(R.string.MeProfile_MobileChange_ResendCheckCode)};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, items, null);
        //去除动画
        dialog.layoutAnimation(null);
        dialog.cancelText(StringUtils.getString(R.string.General_Cancel));
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                //发送验证码
                if (position == 0) {
                    // The SMS type sent with the request depends on the isRegister extra.
                    String type = isReg ? "mr" : "ml";
                    loading.show();
                    // The button stays disabled until a Vcode or Vcode_Fail event recomputes it
                    // from the typed length.
                    regOrLoginTv.setEnabled(false);
                    regOrLoginTv.setAlpha(0.5f);
                    Map<String, String> paramsMap = ParamApi.getInstance().smsVcode(mobile, type);
                    String finalLoginType = ModifyMobileStore.Event.Vcode.name();
                    actionsCreator.sendMessageMap(finalLoginType, paramsMap, null);
                    // The counter is reset before restarting the timer, so the hint counts down
                    // from 60 again.
                    mTimeCount = 60;
                    timer.start();
                }
                // The sheet closes on any item click.
                dialog.dismiss();


            }
        });

    }

    /**
     * OK handler of the back confirmation: it closes the dialog if it is showing, then leaves the
     * screen.
     */
    View.OnClickListener okOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isMyShow()) {
                dialog.dismiss();
            }
            finish();
        }
    };

    private void initDependencies() {
        // Dispatcher.get returns the shared dispatcher, and both this activity and the store are
        // registered so store events reach onEventMainThread.
        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new ModifyMobileStore();
        dispatcher.register(this, store);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the hint after the screen is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Pairs with the register call in initDependencies.
        dispatcher.unregister(this, store);
    }
}
