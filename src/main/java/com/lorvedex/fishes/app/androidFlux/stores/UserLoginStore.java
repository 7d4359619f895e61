/*
 * Handles sign-in work for a Flux-style store. It takes a PublicAction whose type names an Event
 * constant and starts the matching asynchronous Retrofit request. Each outcome goes to listeners
 * through emitStoreChange as a type string plus a payload. A successful phone or access-token
 * login stores the login key in MyPreferences and the user data in AppCache before it emits, and
 * then requests the full profile. The IP lookup emits its result and saves the dialing code of the
 * first matching local country record. Failures emit a *_FAIL type with text from ErrorUtil.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import android.util.Log;

import com.lorvedex.fishes.app.androidFlux.actions.AccountAction;
import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.PublicAction;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.helper.DBCountryCodeHelper;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.module.RequestUserInfo;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoginStore extends Store {
    /**
     * Log tag built from the runtime class name, so a subclass would log under its own name.
     */
    String tag = this.getClass().getName();


    public UserLoginStore() {
        super();

    }

    /**
     * Constant names double as the action type strings that onAction accepts and as event type
     * strings sent to listeners; onAction acts on only four of them.
     */
    public enum Event {

        //发送验证码
        SMS_VCODE,
        SMS_VCODE_FAIL,
        //获取IP所在国家编号
        GEOIP2,
        GEOIP2_FAIL,
        //云端授权登录和注册
        AuthorizedLogIn,
        AuthorizedRegister,
        AuthorizedLogInFail,

        //账号注册/登录
        REGISTER_OR_LOGIN,
        REGISTER_OR_LOGIN_FAIL,
        //第三方一键登录
        ONE_CLICK_LOGIN,

        ;

    }

    /**
     * Actions that are not PublicAction instances are ignored.
     */
    @Override
    public void onAction(Action action) {
        if (action instanceof PublicAction) {//本地动作
            String type = action.getType();
            Loger.i(tag, "-----ChatMsgStore:" + type);
            // valueOf throws for any type string that matches no Event constant, and for a null
            // type; catching that and returning makes actions meant for other stores a silent
            // no-op.
            try {
                UserLoginStore.Event.valueOf(type);
            } catch (Exception e) {
                return;
            }
            // The payload is assumed to be a PublicActionEntity; SMS_VCODE reads its string map,
            // while the login cases read its object as a parameter map.
            PublicAction.PublicActionEntity actionEntity = (PublicAction.PublicActionEntity) action.getData();
            switch (UserLoginStore.Event.valueOf(type)) {
                case SMS_VCODE:
                    sendSmsVcode(actionEntity.getMap(), type);
                    break;
                case GEOIP2:
                    geoip(type);
                    break;
                case REGISTER_OR_LOGIN:
                    registerOrLogin((Map<String, Object>) actionEntity.getObject(), type);
                    break;

                case ONE_CLICK_LOGIN:
                    // One-click login reports success under the REGISTER_OR_LOGIN type, so
                    // listeners handle both login paths with one event.
                    oneClickLogin((Map<String, Object>) actionEntity.getObject(), Event.REGISTER_OR_LOGIN.name());
                    break;

                default:
                    break;

            }
        }

    }

    //第三方一键登录
    private void oneClickLogin(Map<String, Object> map, String type) {
        // Without an "accessToken" entry no request is sent and no event, success or failure, is
        // emitted.
        if (null != map && map.containsKey("accessToken")) {
            HttpUtil.getInstance().apiUser().login(map).enqueue(new Callback<MyInformation>() {

                @Override
                public void onResponse(Call<MyInformation> call, Response<MyInformation> response) {
                    MyInformation myInformation = response.body();
                    // Success needs HTTP 200, an in-body code of 0 and non-null data; anything
                    // else takes the failure branch.
                    if (response.code() == 200 && myInformation.getCode() == 0 && myInformation.getData() != null) {
                        Log.i(tag, "1校验成功------：" + myInformation.getData().getUserno() + ":" + myInformation.getData().getNickname());
                        Log.i(tag, "response.body().toString()------：" + response.body().toString());
                        Log.i(tag, "response.body().getData()------：" + response.body().getData().toString());
                        //国际区号
                        CountryCode country = MyPreferences.getCountry();
                        // The country code saved in MyPreferences is attached to the returned user
                        // data before it is cached.
                        myInformation.getData().setCountryCode(country);
                        //赋值登录密钥
                        MyPreferences.setStn(myInformation.getData().getStn(), myInformation.getData().getUserno());
                        // The cache is updated before emitting, so listeners that read AppCache on
                        // the event already see the new user.
                        AppCache.getInstance().upDataMyInformation(myInformation);
                        emitStoreChange(type, response.body());
                        //请求用户资料
                        if (AppCache.getInstance().isLogin()) {
                            Map<String,String> params = ParamApi.getInstance().userLoginInfoParams();
                            RequestUserInfo requestUserInfo = new RequestUserInfo();
                            requestUserInfo.getUserInformation(params);
                        }
                    } else {
                        // The failure type is taken from AccountAction's enum rather than this
                        // store's Event, so listeners must match that name string.
                        String errortype = AccountAction.AccountActionEvent.REGISTER_OR_LOGIN_FAIL.name();
                        emitStoreChange(errortype, ErrorUtil.getErrorStr(response));
                    }
                }

                @Override
                public void onFailure(Call<MyInformation> call, Throwable t) {
                    Log.i(tag, "校验失败------：");
                    String errortype = AccountAction.AccountActionEvent.REGISTER_OR_LOGIN_FAIL.name();
                    emitStoreChange(errortype, ErrorUtil.getErrorStr(t));

                }
            });
        }
    }

    private void registerOrLogin(Map<String, Object> map, String type) {
        // Without a "mobile" entry the call does nothing and emits nothing.
        if (null != map && map.containsKey("mobile")) {
            String mobile = map.get("mobile").toString();
            Log.i(tag, "mobile:" + mobile);
            // Phone login goes through apiNews(), while the one-click path uses apiUser(); the
            // success handling is otherwise the same, except that the mobile number is also
            // stored.
            HttpUtil.getInstance().apiNews().login(map).enqueue(new Callback<MyInformation>() {

                @Override
                public void onResponse(Call<MyInformation> call, Response<MyInformation> response) {
                    MyInformation myInformation = response.body();
                    if (response.code() == 200 && myInformation.getCode() == 0 && myInformation.getData() != null) {
                        Log.i(tag, "1校验成功------：" + myInformation.getData().getUserno() + ":" + myInformation.getData().getNickname());
                        Log.i(tag, "response.body().toString()------：" + response.body().toString());
                        Log.i(tag, "response.body().getData()------：" + response.body().getData().toString());
                        //赋值手机号
                        myInformation.getData().setMobile(mobile);
                        //国际区号
                        CountryCode country = MyPreferences.getCountry();
                        myInformation.getData().setCountryCode(country);
                        //赋值登录密钥
                        MyPreferences.setStn(myInformation.getData().getStn(), myInformation.getData().getUserno());
                        AppCache.getInstance().upDataMyInformation(myInformation);
                        emitStoreChange(type, response.body());
                        //请求用户资料
                        if (AppCache.getInstance().isLogin()) {
                            Map<String,String> params = ParamApi.getInstance().userLoginInfoParams();
                            RequestUserInfo requestUserInfo = new RequestUserInfo();
                            requestUserInfo.getUserInformation(params);
                        }
                    } else {
                        String errortype = AccountAction.AccountActionEvent.REGISTER_OR_LOGIN_FAIL.name();
                        emitStoreChange(errortype, ErrorUtil.getErrorStr(response));
                    }
                }

                @Override
                public void onFailure(Call<MyInformation> call, Throwable t) {
                    Log.i(tag, "校验失败------：");
                    String errortype = AccountAction.AccountActionEvent.REGISTER_OR_LOGIN_FAIL.name();
                    emitStoreChange(errortype, ErrorUtil.getErrorStr(t));

                }
            });
        }
    }

    /**
     * Takes no parameters; the server works out the country from the request's IP address.
     */
    private void geoip(final String type) {
        HttpUtil.getInstance().apiNews().getGeoip().enqueue(new Callback<PublicRetCode>() {

            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag, "response.code():" + response.code());
                if (response.code() == 200 && response.body() != null) {
                    Log.i(tag, "response.body():" + response.body());
                    // The raw result is emitted first, so listeners are notified before the
                    // dialing code is stored below.
                    emitStoreChange(type, response.body());

                    PublicRetCode codeRet2 = response.body();
                    if (null != codeRet2) {
                        if (!StringUtils.isStringNull(codeRet2.getCountry())) {
                            Loger.i(tag, "---codeRet2.getCountry()" + codeRet2.getCountry());
                            // The country string is upper-cased before the database lookup, so
                            // "us" and "US" query the same rows.
                            List<CountryCode> countryCodes = DBCountryCodeHelper.getInstance().queryCountryByIddAndCode(codeRet2.getCountry().toUpperCase());
                            // When several rows match, only the first row's idd is saved; an empty
                            // result leaves the stored value unchanged.
                            if (countryCodes.size() > 0)
                                MyPreferences.setIPCountryCode(countryCodes.get(0).getIdd());
                        }
                    }
                } else {
                    // Non-200 codes and a null body both report GEOIP2_FAIL.
                    String errortype = Event.GEOIP2_FAIL.name();
                    emitStoreChange(errortype, ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                String errortype = Event.GEOIP2_FAIL.name();
                emitStoreChange(errortype, ErrorUtil.getErrorStr(t));
            }
        });
    }

    private void sendSmsVcode(Map<String, String> map, final String type) {
        Loger.i(tag, "发送验证码");
        HttpUtil.getInstance().apiNews().smsVcode(map).enqueue(new Callback<PublicRetCode>() {

            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag, "onResponse-发送验证码--response.code():" + response.code());
                // Any HTTP 200 counts as success and the body is emitted as is, even when it is
                // null.
                if (response.code() == 200) {
                    Log.i(tag, "onResponse-response.body():" + response.body());
                    emitStoreChange(type, response.body());
                } else {
                    // The failure type comes from AccountAction's enum, not from this store's
                    // Event.
                    String errortype = AccountAction.AccountActionEvent.SMS_VCODE_FAIL.name();
                    emitStoreChange(errortype, ErrorUtil.getErrorStr(response));
                    // The raw error body is read after the failure event has been emitted, to
                    // check for one specific error code.
                    try {
                        String str = response.errorBody().string();
                        Log.i(tag, "onResponse-response.body():" + str);
                        // For error code 403006, a second event is sent under the success type
                        // with a body whose code is 403006. A SMS_VCODE listener can therefore get
                        // both SMS_VCODE_FAIL and SMS_VCODE for the same request, and must check
                        // the code.
                        if (ErrorUtil.getErrorCode(str) == 403006) {
                            PublicRetCode publicRetCode = new PublicRetCode();
                            publicRetCode.setCode(403006);
                            emitStoreChange(type, publicRetCode);
                        }

                    }catch (IOException e){
                        // A failed read of the error body is only printed; the failure event has
                        // already been sent.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                // A null call is logged as "call=null" instead of throwing while the message is
                // built.
                Loger.i(tag, "onFailure-发送验证码--t:" + t.toString() + (call != null ? call.toString() : "call=null"));
                String errortype = AccountAction.AccountActionEvent.SMS_VCODE_FAIL.name();
                emitStoreChange(errortype, ErrorUtil.getErrorStr(t));
            }
        });
    }

    /*
     * 提供给外界 store 的监听事件类型
     * */

    public class MainStoreEvent extends Store.StoreChangeEvent {

        /**
         * A non-static inner class, so each instance keeps a reference to its enclosing store.
         */
        public MainStoreEvent(String type, Object object) {
            super(type, object);
        }
    }

    /**
     * This store's override of the Store hook; it wraps the given type and payload in a
     * MainStoreEvent.
     */
    @Override
    public Store.StoreChangeEvent changeEvent(String type, Object object) {
        return new MainStoreEvent(type, object);
    }
}
