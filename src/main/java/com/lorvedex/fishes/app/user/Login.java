package com.lorvedex.fishes.app.user;

import android.content.Context;

import com.google.gson.Gson;
import com.lorvedex.fishes.app.androidFlux.actions.PublicActionsCreator;
import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.androidFlux.stores.UserLoginStore;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.StringUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

/**
 * One-tap sign-in with the phone's own number: the number-auth page asks the user to agree, its
 * token is sent to /v1/user/sign (UserLoginStore's ONE_CLICK_LOGIN), which signs the user in and
 * caches the account. The LoginCallBack hears the outcome.
 */
public class Login {
    private static final String TAG = "Login";
    /** The number-auth SDK's key, as the current version sets it. */
    private static final String AUTH_SDK_INFO = "YOUR_AUTH_SDK_INFO";
    /** The auth page is shown: the wait is over until the user acts on it. */
    private static final String CODE_PAGE_SHOWN = "600001";
    /** The user agreed and tapped sign-in: the answer holds the token. */
    private static final String CODE_TOKEN = "600000";

    private LoginCallBack loginCallBack;
    private PhoneNumberAuthHelper authHelper;
    private UserLoginStore store;

    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /** Opens the number-auth page. */
    public void initosslogin() {
        Context context = Global.CONTEXT;
        loginCallBack.showLoginDialog();
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                TokenRet tokenRet = new Gson().fromJson(ret, TokenRet.class);
                Loger.i(TAG, "onTokenSuccess:" + tokenRet.getCode());
                if (CODE_PAGE_SHOWN.equals(tokenRet.getCode())) {
                    loginCallBack.disLoginDialog();
                } else if (CODE_TOKEN.equals(tokenRet.getCode())) {
                    signIn(tokenRet.getToken());
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                TokenRet tokenRet = new Gson().fromJson(ret, TokenRet.class);
                Loger.i(TAG, "onTokenFailed:" + ret);
                authHelper.quitLoginPage();
                loginCallBack.disLoginDialog();
                loginCallBack.fail(tokenRet.getCode(), tokenRet.getMsg());
            }
        };
        authHelper = PhoneNumberAuthHelper.getInstance(context, listener);
        authHelper.setAuthListener(listener);
        authHelper.setAuthSDKInfo(AUTH_SDK_INFO);
        // The page names what ticking its box agrees to, as the SMS page (LoginActV3) does.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setPrivacyBefore(StringUtils.getString(R.string.agreement_prefix) + " ")
                .setAppPrivacyOne(StringUtils.getString(R.string.General_User_agreement), Global.USER_URL)
                .create());
        authHelper.getLoginToken(context, 5000);
    }

    private void signIn(String token) {
        loginCallBack.showLoginDialog();
        Dispatcher dispatcher = Dispatcher.get();
        store = new UserLoginStore();
        dispatcher.register(this, store);
        Map<String, Object> map = new HashMap<>();
        map.put("accessToken", token);
        new PublicActionsCreator(dispatcher).sendMessage(UserLoginStore.Event.ONE_CLICK_LOGIN.name(), map);
    }

    /** The store answers ONE_CLICK_LOGIN with REGISTER_OR_LOGIN or REGISTER_OR_LOGIN_FAIL. */
    @Subscribe
    public void onEventMainThread(UserLoginStore.MainStoreEvent event) {
        String type = event.getOperationType();
        boolean succ = UserLoginStore.Event.REGISTER_OR_LOGIN.name().equals(type);
        if (!succ && !UserLoginStore.Event.REGISTER_OR_LOGIN_FAIL.name().equals(type)) {
            return;
        }
        Dispatcher.get().unregister(this, store);
        authHelper.hideLoginLoading();
        authHelper.quitLoginPage();
        loginCallBack.disLoginDialog();
        if (succ) {
            loginCallBack.succ();
        } else {
            loginCallBack.fail("", String.valueOf(event.getObject()));
        }
    }
}
