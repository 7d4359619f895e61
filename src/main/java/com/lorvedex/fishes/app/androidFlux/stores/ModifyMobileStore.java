/*
 * Handles phone-related requests carried by a PublicAction: sending an SMS code, changing the
 * phone, binding a phone, and register-or-login. onAction accepts only types named in Event, then
 * routes each to a helper that enqueues one Retrofit call. Each callback posts, through
 * emitStoreChange, the incoming type with the body when the HTTP status is 200 and the body code
 * is 0, and the matching _Fail type with an error string otherwise. Vcode and BindingPhoneCode
 * share vCode, which derives the failure type from the incoming one. A successful login fills in
 * and caches the user session, then may request the user's details.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import android.util.Log;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.PublicAction;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.module.RequestUserInfo;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyMobileStore extends Store {
    private String tag = getClass().getName();

    public enum Event {
        Vcode,
        Vcode_Fail,
        ChangePhone,
        ChangePhone_Fail,

        BindingPhoneCode,
        BindingPhoneCode_Fail,

        BindingPhone,
        BindingPhone_Fail,

        REGISTER_OR_LOGIN,
        REGISTER_OR_LOGIN_FAIL,
    }

    @Override
    public Store.StoreChangeEvent changeEvent(String operationType,Object object) {
        return new MainStoreEvent(operationType,object);
    }

    @Override
    public void onAction(Action action) {
        Loger.i(tag, "onAction:");
        // Only PublicAction instances are considered; any other action class is skipped.
        if (action instanceof PublicAction ) {
            String operationType = action.getType();
            Loger.i(tag, "operationType:" + operationType);
            try {
                // Types not named in Event, including null, throw here and are caught, so the
                // store skips them.
                Enum.valueOf(Event.class, operationType);
            } catch (Exception e) {
                return;
            }
            Loger.i(tag, "-----MerchantStore:" + operationType);
            PublicAction.PublicActionEntity object= (PublicAction.PublicActionEntity) action.getData();
            // The _Fail names are valid enum constants but have no case, so sending one as an
            // action has no effect.
            switch (Event.valueOf(operationType)) {
                case Vcode:
                    vCode(object.getMap(),operationType);
                    break;
                case ChangePhone:
                    changePhone(object.getMap(),operationType);
                    break;
                case BindingPhoneCode:
                    // BindingPhoneCode reuses the Vcode request. vCode keeps the incoming type so
                    // that a failure is reported as BindingPhoneCode_Fail rather than Vcode_Fail.
                    vCode(object.getMap(),operationType);
                    break;
                case BindingPhone:
                    BindingPhone(object.getMap(),operationType);
                    break;
                case REGISTER_OR_LOGIN:
                    // Login takes its parameters from getObject() rather than getMap(). A non-Map
                    // value there throws ClassCastException on this cast.
                    registerOrLogin((Map<String,Object>) object.getObject(),operationType);
                    break;
            }
        }
    }

    private void registerOrLogin(Map<String,Object> params, final String operationType) {
        // A missing or null "mobile" entry throws here, before the request is enqueued. The value
        // is kept so the callback can set it on the returned data.
        final String mobile = params.get("mobile").toString();
        Log.i(tag,"mobile:"+mobile);
        HttpUtil.getInstance().apiNews().login(params).enqueue(new Callback<MyInformation>() {
            @Override
            public void onResponse(Call<MyInformation> call, Response<MyInformation> response) {
                MyInformation myInformation=response.body();
                // All three checks must hold: status 200, code 0 and non-null data. For example,
                // code 0 with null data is reported as REGISTER_OR_LOGIN_FAIL.
                if (response.code() == 200 && myInformation.getCode() == 0 && myInformation.getData()!=null) {
                    Log.i(tag,"response.body().toString()------："+response.body().toString());
                    Log.i(tag,"response.body().getData()------："+response.body().getData().toString());
                    // The returned data is given the mobile that was sent and the stored country,
                    // so the cached user carries both.
                    myInformation.getData().setMobile(mobile);
                    CountryCode countryCode=MyPreferences.getCountry();
                    myInformation.getData().setCountryCode(countryCode);
                    MyPreferences.setStn(myInformation.getData().getStn(), myInformation.getData().getUserno());
                    // The cache is written before the post, so it already holds the new session
                    // when the post is made. The details request starts afterwards, and only if
                    // AppCache then reports a login.
                    AppCache.getInstance().upDataMyInformation(myInformation);
                    emitStoreChange(operationType,response.body());
                    //登录成功，直接调用接口，获取用户用户详细信息返回
                    if (AppCache.getInstance().isLogin()) {
                        //调用获取用户详细信息接口
                        Map<String, String> userInfoParams = ParamApi.getInstance().userLoginInfoParams();
                        new RequestUserInfo().getUserInformation(userInfoParams);
                    }
                }else {
                    String operationTypeFail = Event.REGISTER_OR_LOGIN_FAIL.name();
                    emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(response));
                }
            }
            @Override
            public void onFailure(Call<MyInformation> call, Throwable t) {
                String operationTypeFail = Event.REGISTER_OR_LOGIN_FAIL.name();
                emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(t));
            }
        });
    }



    /**
     * Confirms the phone binding with the code. Every failure here is posted as BindingPhone_Fail.
     */
    private void BindingPhone(Map<String,String> params, final String operationType){
        HttpUtil.getInstance().apiNews().bindingSmsVcode(params).enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag,"Vcode:" + response.code());
                Log.i(tag,"------ Vcode-成功--------");
                PublicRetCode publicRetCode = response.body();
                // Any status other than 200, or a nonzero code, is reported as a failure.
                if (response.code() == 200 && publicRetCode.getCode() == 0) {
                    emitStoreChange(operationType,publicRetCode);
                } else {
                    String operationTypeFail = Event.BindingPhone_Fail.name();
                    emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                Log.i(tag,"------ Vcode-失败--------");
                String operationTypeFail = Event.BindingPhone_Fail.name();
                emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(t));
            }
        });
    }


    /**
     * Shared by Vcode and BindingPhoneCode. Success keeps the incoming type, and the failure type
     * is picked from it in both callbacks.
     */
    private void vCode(Map<String,String> params, final String operationType){
        HttpUtil.getInstance().apiNews().smsVcode(params).enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag,"Vcode:" + response.code());
                Log.i(tag,"------ Vcode-成功--------");
                PublicRetCode publicRetCode = response.body();
                if (response.code() == 200 && publicRetCode.getCode() == 0) {
                    emitStoreChange(operationType,publicRetCode);
                } else {
                    String operationTypeFail;
                    // Worked case: for Vcode the failure is Vcode_Fail; for BindingPhoneCode the
                    // comparison is false, giving BindingPhoneCode_Fail. No other type is
                    // dispatched to this method.
                    if(operationType.equals(Event.Vcode.name())){
                        operationTypeFail = Event.Vcode_Fail.name();
                    }else {
                        operationTypeFail = Event.BindingPhoneCode_Fail.name();
                    }
                    emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                Log.i(tag,"------ Vcode-失败--------");
                String operationTypeFail;
                if(operationType.equals(Event.Vcode.name())){
                    operationTypeFail = Event.Vcode_Fail.name();
                }else {
                    operationTypeFail = Event.BindingPhoneCode_Fail.name();
                }
                emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(t));
            }
        });
    }

    /**
     * Sends the phone change request. HTTP errors, nonzero codes and network errors all post
     * ChangePhone_Fail.
     */
    private void changePhone(Map<String,String> params, final String operationType){
        HttpUtil.getInstance().apiNews().changePhone(params).enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag,"ChangePhone:" + response.code());
                Log.i(tag,"------ ChangePhone-成功--------");
                PublicRetCode publicRetCode = response.body();
                if (response.code() == 200 && publicRetCode.getCode() == 0) {
                    emitStoreChange(operationType,publicRetCode);
                } else {
                    String operationTypeFail = Event.ChangePhone_Fail.name();
                    emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                Log.i(tag,"------ ChangePhone_Fail--------");
                String operationTypeFail = Event.ChangePhone_Fail.name();
                emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(t));
            }
        });
    }

    /**
     * Because each store declares its own event class, subscribing to this type receives only this
     * store's posts.
     */
    public class MainStoreEvent extends StoreChangeEvent{
        public MainStoreEvent(String operationType, Object object) {
            super(operationType,object);
        }
    }
}
