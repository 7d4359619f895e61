/*
 * onCreate binds the views, registers the screen and a new UserLoginStore with the dispatcher, and
 * restores the saved country or asks for geoip. Taps in onViewClicked send actions through
 * PublicActionsCreator, and the answers come back as store events to onEventMainThread, which
 * dismisses the loading dialog and updates the views. countryCode is shared by the picker, geoip
 * and the saved preference. The code button stays disabled from the request until a failure or the
 * end of the countdown. onDestroy stops the countdown and detaches the screen from the dispatcher
 * and the views.
 */
package com.lorvedex.fishes.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.androidFlux.actions.PublicActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.UserAreaStore;
import com.lorvedex.fishes.app.androidFlux.stores.UserLoginStore;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.helper.DBCountryCodeHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.ui.dialog.LoadingDialog;
import com.lorvedex.fishes.app.ui.view.PhoneNumberEditText;
import com.lorvedex.fishes.app.util.ClickUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StatusBarUtils;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Map;

/**
 * Sign-in with a phone number and an SMS code: the server signs the number in, registering it
 * first when it is new (UserLoginStore's SMS_VCODE and REGISTER_OR_LOGIN, /v1/user/sms/vcode and
 * /v1/user/sign). The country picker (llState) sets the dialling code; with none chosen, the
 * caller's country from /v1/geoip is offered. Signing in means agreeing to the agreement that
 * tvProtocol names and opens. A new account without a nickname or region goes on to register them.
 * Its layout, act_login_v3, holds the views LoginActV3_ViewBinding binds.
 */
public class LoginActV3 extends BaseAct implements PhoneNumberEditText.PhoneNumber {
    private static final String TAG = "LoginActV3";
    /** Seconds before another code may be asked for. */
    private static final int CODE_WAIT = 60;

    /**
     * These are bound from act_login_v3 by ButterKnife.bind in onCreate and cleared by unbind in
     * onDestroy.
     */
    TextView tvState;
    ImageView rightIcon;
    LinearLayout llState;
    TextView tvStateNumber;
    PhoneNumberEditText etPhoneNumber;
    PhoneNumberEditText etNumber;
    TextView GetCode;
    TextView tvRegister;
    TextView tvProtocol;
    RecyclerView recyclerview;
    LinearLayout llBottom;
    SimpleDraweeView ivLogo;
    TextView register;

    private Unbinder unbinder;
    private Dispatcher dispatcher;
    private UserLoginStore store;
    private PublicActionsCreator actionsCreator;
    private LoadingDialog loading;
    /**
     * The dialling country is null until it is restored from preferences, picked in AreaActivity
     * or found by geoip; both the code request and sign-in refuse to go on while it is null.
     */
    private CountryCode countryCode;
    /**
     * Reported by etPhoneNumber through isPhoneNumber; false until the first report.
     */
    private boolean isPhone;
    /**
     * Null until the first code is sent.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that BaseAct asks for a window without a title bar.
        noTitle = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_v3);
        // Binding must follow setContentView, because it looks the views up in the layout that was
        // just set.
        unbinder = ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, R.color.white);
        loading = new LoadingDialog(this);

        tvProtocol.setText(StringUtils.getString(R.string.agreement_prefix) + " "
                + StringUtils.getString(R.string.General_User_agreement));
        etPhoneNumber.setTexChangedListener(this);

        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new UserLoginStore();
        // Registering is what brings the store's events to onEventMainThread; it lasts until
        // onDestroy.
        dispatcher.register(this, store);

        countryCode = MyPreferences.getCountry();
        // This runs even when no country is saved, so etPhoneNumber is handed the null country
        // too.
        updateCountryCode();
        if (countryCode == null) {
            // The geoip answer comes back as GEOIP2 and is used only if no country has been chosen
            // by then.
            actionsCreator.sendMessage(UserLoginStore.Event.GEOIP2.name(), null);
        }
    }

    private void updateCountryCode() {
        etPhoneNumber.setCountryCode(countryCode);
        if (countryCode != null) {
            tvStateNumber.setText("+" + countryCode.getIdd());
            LanguageUtil.getInstance().setCountryName(tvState, countryCode);
        }
    }

    @Override
    public void isPhoneNumber(boolean isPhone) {
        this.isPhone = isPhone;
    }

    /** The number as the server takes it: the dialling code followed by the digits. */
    private String mobile() {
        // For example, idd "86" and digits "13800000000" give "8613800000000", with no "+" added.
        // Both callers check countryCode first, so the empty prefix is never sent.
        return (countryCode == null ? "" : countryCode.getIdd()) + etPhoneNumber.getString();
    }

    public void onViewClicked(View view) {
        // A click is dropped whenever ClickUtil.isFastClick returns false for that view's id.
        if (!ClickUtil.isFastClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.llState:
                startActivity(new Intent(this, AreaActivity.class));
                break;
            case R.id.GetCode:
                if (!isPhone || countryCode == null) {
                    ToastHelper.getInstance().showToast(R.string.RegisterLogin_Register_PhoneCorrectConfirm);
                    return;
                }
                // The button is disabled before the request so that repeated taps cannot ask for
                // more codes. A refused SMS_VCODE, SMS_VCODE_FAIL or the end of the countdown
                // enables it again.
                GetCode.setEnabled(false);
                loading.show();
                Map<String, String> params = ParamApi.getInstance().smsVcode(mobile(), "ml");
                actionsCreator.sendMessageMap(UserLoginStore.Event.SMS_VCODE.name(), params, null);
                break;
            case R.id.register:
            case R.id.tvRegister:
                signIn();
                break;
            case R.id.tvProtocol:
                Intent intent = new Intent(this, ServiceAgreementAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("string", StringUtils.getString(R.string.General_User_agreement));
                bundle.putString("string2", Global.USER_URL);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ivLogo:
                SystemTool.keyboardClose(this);
                break;
        }
    }

    private void signIn() {
        String vcode = etNumber.getText().toString().trim();
        // The number is checked before the code, so a bad number is reported even when the code is
        // also empty.
        if (!isPhone || countryCode == null) {
            ToastHelper.getInstance().showToast(R.string.RegisterLogin_Register_PhoneCorrectConfirm);
            return;
        }
        if (StringUtils.isStringNull(vcode)) {
            ToastHelper.getInstance().showToast(R.string.RegisterLogin_Verify_EnterVerfiyCode);
            return;
        }
        // The store puts the saved country on the signed-in account.
        MyPreferences.setCountry(countryCode);
        loading.show();
        actionsCreator.sendMessage(UserLoginStore.Event.REGISTER_OR_LOGIN.name(),
                ParamApi.getInstance().registerOrLogin(mobile(), vcode));
    }

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof UserLoginStore.MainStoreEvent) {
            UserLoginStore.MainStoreEvent event = (UserLoginStore.MainStoreEvent) object;
            String type = event.getOperationType();
            Loger.i(TAG, "type:" + type);
            // type must be the name of a UserLoginStore.Event constant, because valueOf throws on
            // any other string.
            switch (UserLoginStore.Event.valueOf(type)) {
                case SMS_VCODE:
                    loading.dismiss();
                    PublicRetCode retCode = (PublicRetCode) event.getObject();
                    // The store follows a refused request with a bare code on this event.
                    if (retCode != null && retCode.getCode() == 0) {
                        ToastHelper.getInstance().showToast(R.string.RegisterLogin_Verify_MsgHasSent);
                        startTimer();
                    } else {
                        GetCode.setEnabled(true);
                    }
                    break;
                case SMS_VCODE_FAIL:
                    loading.dismiss();
                    GetCode.setEnabled(true);
                    ErrorUtil.error((String) event.getObject());
                    break;
                case GEOIP2:
                    PublicRetCode geo = (PublicRetCode) event.getObject();
                    // This only fills an empty country, so a pick made in AreaActivity while geoip
                    // was pending is not overwritten.
                    if (countryCode == null && geo != null && !StringUtils.isStringNull(geo.getCountry())) {
                        // The country is upper-cased before the lookup, so "cn" becomes "CN". The
                        // first matching row wins, and no match leaves the country unset.
                        List<CountryCode> codes = DBCountryCodeHelper.getInstance().queryCountryByIddAndCode(geo.getCountry().toUpperCase());
                        if (codes.size() > 0) {
                            countryCode = codes.get(0);
                            updateCountryCode();
                        }
                    }
                    break;
                case REGISTER_OR_LOGIN:
                    loading.dismiss();
                    MyInformation info = (MyInformation) event.getObject();
                    MyInformation.DataBean data = info.getData();
                    // A new account has no nickname or region yet: it registers its region
                    // (ProvinceListAct, then CityListAct) and completes its profile in CompleteAct,
                    // the steps those screens take with isRegister.
                    if (StringUtils.isStringNull(data.getNickname()) || StringUtils.isStringNull(data.getHasc())) {
                        startActivity(new Intent(this, ProvinceListAct.class).putExtra("isRegister", true));
                    }
                    // The screen closes after any successful sign-in, also when a new account has
                    // been sent on to ProvinceListAct.
                    finish();
                    break;
                case REGISTER_OR_LOGIN_FAIL:
                    loading.dismiss();
                    ErrorUtil.error((String) event.getObject());
                    break;
                default:
                    break;
            }
        } else if (object instanceof UserAreaStore.MainStoreEvent) {
            // The country picked in AreaActivity.
            if ("action_sel_countrycode".equals(((UserAreaStore.MainStoreEvent) object).getOperationType())) {
                countryCode = UserAreaStore.getCountryCode();
                updateCountryCode();
            }
        }
    }

    private void startTimer() {
        // Ticks once a second for CODE_WAIT seconds and shows millisUntilFinished in whole
        // seconds, so 59500 ms shows as 59.
        timer = new CountDownTimer(CODE_WAIT * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                GetCode.setText(String.format(StringUtils.getString(R.string.RegisterLogin_Verify_ReceiveCodeNote),
                        millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // After a code has been sent, only the end of the countdown enables the button
                // again.
                GetCode.setEnabled(true);
                GetCode.setText(StringUtils.getString(R.string.MeProfile_MobileChange_ResendCheckCode));
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null if no code was ever sent. It is stopped before unbind so that no tick
        // writes to GetCode after the bound views are cleared.
        if (timer != null) {
            timer.cancel();
        }
        dispatcher.unregister(this, store);
        unbinder.unbind();
    }
}
