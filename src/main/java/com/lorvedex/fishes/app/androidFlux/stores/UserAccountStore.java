/*
 * Handles account actions: it checks each action's type against AccountActionEvent and sends it to
 * an SMS code request, a login, a profile update or an image upload. Retrofit requests are queued
 * and answer later on callbacks, which report through emitStoreChange. A success event reuses the
 * action's type name, and a failure event uses the matching *_FAIL name. Image uploads go through
 * UpLoadImage, which calls back into retUpLoadOneImage, and that keeps the returned URL in avatar.
 * A successful login saves stn and userno and updates AppCache before its event is sent.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import android.util.Log;
import android.view.Gravity;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.androidFlux.actions.AccountAction;
import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.bean.MyInformation;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.api.ParamApi;
import com.lorvedex.fishes.app.network.model.SimpleRetCode;
import com.lorvedex.fishes.app.network.module.RequestUserInfo;
import com.lorvedex.fishes.app.network.upload.UpLoadImage;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.preference.AppCache;
import com.lorvedex.fishes.app.util.preference.MyPreferences;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Function: 注册登录
 */
public class UserAccountStore extends Store implements UpLoadImage.UploadImageListen {
    String tag = "UserAccountStore";

    public String getAvatar() {
        return avatar;
    }

    /**
     * URL of the most recent successful single-image upload, from either upload event; it stays
     * null until one succeeds and is not cleared on failure.
     */
    private String avatar;
    /**
     * Built with this store as its listener, so upload results come back through the ret*
     * callbacks below.
     */
    UpLoadImage upload = new UpLoadImage(this);
    @Override
    public void onAction(Action action) {
        // Actions of any other class return here, before the type check and the entity cast.
        if (action instanceof AccountAction == false) return;
        String type = action.getType();
        Log.i(tag, "operationType:"+type);
//判断是否是合法的操作类型
        try {
            // valueOf throws for a name that is not in the enum, so unknown types return before
            // the data is cast.
            AccountAction.AccountActionEvent.valueOf(type);
        }
        catch (Exception e) {
            return;
        }
        AccountAction.AccountActionEntity entity = (AccountAction.AccountActionEntity) action.getData();
        // Names that are valid but have no case here, such as the *_FAIL events, pass the check
        // and do nothing.
        switch (AccountAction.AccountActionEvent.valueOf(type)) {
            case SMS_VCODE:
            case REGISTER_SMS_VCODE:
            case LOGIN_SMS_VCODE:
                // All three SMS variants send the same request; the type passed on becomes the
                // success event, so listeners can tell which variant answered.
                sendSmsVcode(entity.getMap(),type);//发送验证码
                break;
            case REGISTER_OR_LOGIN:
                registerOrLogin((Map<String, Object>) entity.getObject(), type);
                break;
            case REGISTER_UPLOAD_AVATARS:
                // The type is the key the upload callback returns; the third argument is the
                // cached user number turned into a string.
                upload.uploadUserAvatar((LocalMedia) entity.getObject(),type, ""+ AppCache.getInstance().getUserno());
                break;
            case COMPLETE_USERINFO:
                completeInfo(entity.getMap(),type);
                break;
            case ADD_PIC_UPLOAD:
                Loger.i(tag,"onAction ADD_PIC_UPLOAD");
                // Here the type string is passed as both the key and the third argument.
                upload.uploadUserAvatar((LocalMedia) entity.getObject(), String.valueOf(type),type);
                break;
        }
    }
    @Override
    public void retUpLoadMoreImages(List<LocalMedia> dst, String key, int num, int checknum) {
    }
    @Override
    public void retUpPress(float f) {

    }
    @Override
    public void retUpLoadOneImage(LocalMedia item, String key, boolean isSuccess) {
        // The key is the action type given to uploadUserAvatar, and it decides which event is
        // emitted.
        Log.i(tag, "/上传一张图回调:" + isSuccess+"     key:"+key);
        if (isSuccess) {
            // On success the URL is recorded, and the LocalMedia item is emitted under the key
            // itself.
            avatar=item.getRetimageUrl();
            this.emitStoreChange(key, item);
        } else {
            // REGISTER_UPLOAD_AVATARS maps to REGISTER_UPLOAD_AVATARS_FAIL and ADD_PIC_UPLOAD maps
            // to ADD_PIC_UPLOAD_FAIL; any other key yields an empty event name.
            String event=key.equals(AccountAction.AccountActionEvent.REGISTER_UPLOAD_AVATARS.name())?AccountAction.AccountActionEvent.REGISTER_UPLOAD_AVATARS_FAIL.name()
                    : key.equals(AccountAction.AccountActionEvent.ADD_PIC_UPLOAD.name())?AccountAction.AccountActionEvent.ADD_PIC_UPLOAD_FAIL.name(): "";
            this.emitStoreChange(event,null);
        }

    }

    /*
    * 发送验证码
    * @param map 请求参数
    * @param key 成功时发出的事件
    * */
    private void sendSmsVcode(Map<String,String> map, final String key) {
        Loger.i(tag,"发送验证码");
        for (String name: map.keySet()){
            Loger.i(tag,"key:"+name+" values:"+map.get(name));
        }
        Call<PublicRetCode> userInfoCall = HttpUtil.getInstance().apiNews().smsVcode(map);
        userInfoCall.enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Log.i(tag, "response.code():" + response.code());
                // Only HTTP 200 counts as success; the body's own code is not checked, so success
                // listeners get the PublicRetCode as returned.
                if (response.code() == 200) {
                    Log.i(tag, "response.body():" + response.body());
                    emitStoreChange(key, response.body());
                } else {
                    // Every SMS variant reports failure as SMS_VCODE_FAIL, whichever variant
                    // started the request.
                    String event= AccountAction.AccountActionEvent.SMS_VCODE_FAIL.name();
                    emitStoreChange(event,ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                String event= AccountAction.AccountActionEvent.SMS_VCODE_FAIL.name();
                emitStoreChange(event,ErrorUtil.getErrorStr(t));
            }
        });
    }

    /*
   * 完成注册信息
   * @param map 用户资料参数
   * @param key 成功时发出的事件
   * */
    private void completeInfo(Map<String,String> map, final String key) {
        Loger.i(tag,"注册完善资料");
        map.remove("hasc");//不提交地区码
        for (String name: map.keySet()){
            Loger.i(tag,"key:"+name+" values:"+map.get(name));
        }
        Call<SimpleRetCode> userInfoCall = HttpUtil.getInstance().apiNews().updateUser(map);
        userInfoCall.enqueue(new Callback<SimpleRetCode>() {
            @Override
            public void onResponse(Call<SimpleRetCode> call, Response<SimpleRetCode> response) {
                // Success needs HTTP 200, a non-null body and body code 0; only the code is copied
                // into a new PublicRetCode, so success listeners get the same type as SMS success.
                if (response.code() == 200&&response.body()!=null&&response.body().getCode()==0) {
                    Loger.i(tag, "completeInfo.body():" + response.body());
                    PublicRetCode retcode = new PublicRetCode();
                    retcode.setCode(response.body().getCode());
                    emitStoreChange(key, retcode);
                } else {
                    String event= AccountAction.AccountActionEvent.COMPLETE_USERINFO_FAIL.name();
                    // Unlike the other failures, this event carries the raw Response rather than
                    // an error string.
                    emitStoreChange(event,response);
                    // Body code 403005 on an HTTP 200 reply shows the duplicate-nickname toast;
                    // every other failure shows the generic one.
                    if (response.code() == 200&&response.body()!=null&&response.body().getCode()==403005){
                        ToastHelper.getInstance().ToastMessage("昵称重复，请重新命名！", Gravity.CENTER);
                    }else {
                        ToastHelper.getInstance().ToastMessage("修改失败，请稍后再试！", Gravity.CENTER);
                    }
                }
            }

            @Override
            public void onFailure(Call<SimpleRetCode> call, Throwable t) {
                Log.i(tag, "fail:" + t.getMessage());
                String event= AccountAction.AccountActionEvent.COMPLETE_USERINFO_FAIL.name();
                emitStoreChange(event,ErrorUtil.getErrorStr(t));
                // The toast text ends with the throwable's message.
                ToastHelper.getInstance().ToastMessage("修改失败，请稍后再试！"+t.getMessage(),Gravity.CENTER);
            }
        });
    }
    /*
* 注册或者登录
* @param map 登录参数，需含 mobile
* @param key 成功时发出的事件
* */
    private void registerOrLogin(Map<String, Object> map, final String key) {
        Object m = map.get("mobile");
        // With no mobile entry the method returns with no request and no event, so listeners hear
        // nothing back.
        if (m == null) return;
        final String mobile = m.toString();
        Log.i(tag, "mobile:"+mobile);
        Call<MyInformation> userInfoCall = HttpUtil.getInstance().apiNews().login(map);
        userInfoCall.enqueue(new Callback<MyInformation>() {
            @Override
            public void onResponse(Call<MyInformation> call, Response<MyInformation> response) {
                MyInformation info = response.body();
                // The null check on info comes first, so a missing body goes to the failure branch
                // instead of throwing.
                if (info!=null&&response.code() == 200&&info.getCode()==0&&info.getData()!=null) {
                    // The request's mobile number and the country stored in MyPreferences are
                    // written into the returned data before it is cached.
                    info.getData().setMobile(mobile);
                    CountryCode code=MyPreferences.getCountry();
                    info.getData().setCountryCode(code);
                    //保存userno和stn
                    MyPreferences.setStn(info.getData().getStn(), info.getData().getUserno());
                    AppCache.getInstance().upDataMyInformation(info);
                    emitStoreChange(key, response.body());
                    // The follow-up profile request runs after the event and only if AppCache
                    // reports a login after the update.
                    if (AppCache.getInstance().isLogin()){
                        Map<String, String> userLoginParamMap= ParamApi.getInstance().userLoginInfoParams();
                        new RequestUserInfo().getUserInformation(userLoginParamMap);
                    }
                } else {
                    String event= AccountAction.AccountActionEvent.REGISTER_OR_LOGIN_FAIL.name();
                    emitStoreChange(event,ErrorUtil.getErrorStr(response));
                }
            }
            @Override
            public void onFailure(Call<MyInformation> call, Throwable t) {
                String event= AccountAction.AccountActionEvent.REGISTER_OR_LOGIN_FAIL.name();
                emitStoreChange(event,ErrorUtil.getErrorStr(t));
            }
        });
    }
    @Override
    public Store.StoreChangeEvent changeEvent(String event, Object data) {
        // Every change event from this store is wrapped as a MainStoreEvent holding the event name
        // and data.
        return new MainStoreEvent(event,data);

    }
    public class MainStoreEvent extends Store.StoreChangeEvent{
        public MainStoreEvent(String event,Object data) {
            super(event,data);
        }
    }
}
