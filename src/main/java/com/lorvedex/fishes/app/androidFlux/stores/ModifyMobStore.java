/*
 * Handles phone-related requests for actions of class ModifyMobPublicAction: sending an SMS code,
 * changing the phone, binding a phone, and register-or-login. onAction checks the type against
 * Event and dispatches to one helper per request. Each helper enqueues a Retrofit call, and its
 * callback posts through emitStoreChange either the incoming type with the response body, or the
 * matching _Fail type with an error string. Vcode and BindingPhoneCode share vCode, which chooses
 * the failure type from the incoming type. A successful login also writes the session to
 * MyPreferences and AppCache, and can start a follow-up user-information request.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import android.util.Log;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.ModifyMobPublicAction;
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

public class ModifyMobStore extends Store {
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
        // Only ModifyMobPublicAction instances are handled here; any other action class is ignored
        // after the log line above.
        if (action instanceof ModifyMobPublicAction ) {
            String operationType = action.getType();
            Loger.i(tag, "operationType:" + operationType);
            try {
                // An unknown or null type throws and is caught, so actions for other stores end
                // here.
                Enum.valueOf(Event.class, operationType);
            } catch (Exception e) {
                return;
            }
            Loger.i(tag, "-----MerchantStore:" + operationType);
            ModifyMobPublicAction.PublicActionEntity object= (ModifyMobPublicAction.PublicActionEntity) action.getData();
            // The _Fail types pass the filter but match no case, so dispatching one as an action
            // does nothing.
            switch (Event.valueOf(operationType)) {
                case Vcode:
                    vCode(object.getMap(),operationType);
                    break;
                case ChangePhone:
                    changePhone(object.getMap(),operationType);
                    break;
                case BindingPhoneCode:
                    // This uses the same endpoint as Vcode. The type passed along is what later
                    // decides which failure event vCode posts.
                    vCode(object.getMap(),operationType);
                    break;
                case BindingPhone:
                    BindingPhone(object.getMap(),operationType);
                    break;
                case REGISTER_OR_LOGIN:
                    // Unlike the other cases, login reads its parameters from getObject(), so the
                    // entity must carry a Map there. Anything else throws ClassCastException at
                    // this cast.
                    registerOrLogin((Map<String,Object>) object.getObject(),operationType);
                    break;
            }
        }
    }

    private void registerOrLogin(Map<String,Object> params, final String operationType) {
        // The map must hold a non-null "mobile" entry, or toString throws before any request is
        // sent. The value is kept final so the callback can copy it into the returned user data.
        final String mobile = params.get("mobile").toString();
        Log.i(tag,"mobile:"+mobile);
        HttpUtil.getInstance().apiNews().login(params).enqueue(new Callback<MyInformation>() {
            @Override
            public void onResponse(Call<MyInformation> call, Response<MyInformation> response) {
                MyInformation myInformation=response.body();
                // Success requires status 200, code 0 and non-null data. The log lines below read
                // response.body() again, which is the same object as myInformation.
                if (response.code() == 200 && myInformation.getCode() == 0 && myInformation.getData()!=null) {
                    Log.i(tag,"response.body().toString()------："+response.body().toString());
                    Log.i(tag,"response.body().getData()------："+response.body().getData().toString());
                    // The returned data is completed with the mobile that was sent and the saved
                    // country before it is persisted, so the cached copy carries both.
                    myInformation.getData().setMobile(mobile);
                    CountryCode countryCode=MyPreferences.getCountry();
                    myInformation.getData().setCountryCode(countryCode);
                    MyPreferences.setStn(myInformation.getData().getStn(), myInformation.getData().getUserno());

                    // The cache is updated before the event is posted, so it already holds the new
                    // user when the post is made. The details request starts only after the post,
                    // and only if AppCache reports a login.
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
     * Confirms the phone binding with the SMS code. Both failure paths post BindingPhone_Fail, so binding
     * screens must listen for that type.
     */
    private void BindingPhone(Map<String,String> params, final String operationType){
        HttpUtil.getInstance().apiNews().bindingSmsVcode(params).enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag,"Vcode:" + response.code());
                Log.i(tag,"------ Vcode-成功--------");
                PublicRetCode publicRetCode = response.body();
                // Status 200 with a nonzero code, or any other status, goes to the failure branch.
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
     * Requests an SMS code for both Vcode and BindingPhoneCode. Success is posted under the
     * incoming type, and each failure path maps that type to its own _Fail name.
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
                    // Worked case: an incoming BindingPhoneCode does not equal "Vcode", so it
                    // fails as BindingPhoneCode_Fail. Only Vcode and BindingPhoneCode are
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
     * Submits the phone change. Every failure, whether an HTTP error, a nonzero code or a network
     * error, is posted as ChangePhone_Fail.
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
     * Each store has its own MainStoreEvent class, so a subscriber can take this type to receive
     * only this store's posts; subscribing to StoreChangeEvent would receive every store's posts.
     */
    public class MainStoreEvent extends StoreChangeEvent{
        public MainStoreEvent(String operationType, Object object) {
            super(operationType,object);
        }
    }
}
