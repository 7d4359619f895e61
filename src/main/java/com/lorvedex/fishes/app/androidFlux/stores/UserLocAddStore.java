/*
 * Handles PublicAction actions whose type names belong to its own UserLocAddEvent enum. Only
 * AddAddress sends a request, which posts the given parameters to addEditAddress through Retrofit.
 * On HTTP 200 with body code 0 it emits the action's type with the PublicRetCode. Any other reply,
 * or a failed call, emits AddAddress_Fail with an error string.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.PublicAction;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLocAddStore extends Store {
    /**
     * Logs are tagged with the fully qualified class name.
     */
    private String tag = getClass().getName();

    @Override
    public void onAction(Action action) {
        if (action instanceof PublicAction == false) return;
        String type = action.getType();
        try {
            // Types outside UserLocAddEvent throw here and are ignored, which keeps other
            // PublicAction types out of this store.
            UserLocAddEvent.valueOf(type);
        } catch (Exception e) {
            return;
        }

        Loger.i(tag, "-----SpotStore:" + type);
        PublicAction.PublicActionEntity spotActionEntity = (PublicAction.PublicActionEntity) action.getData();
        // EditAddress and the *_Fail names pass the check but have no case, so they do nothing.
        switch (UserLocAddEvent.valueOf(type)) {
            case AddAddress:
                Loger.i(tag, "onAction AddAddress");
                addAddress(spotActionEntity.getMap(), type);
                break;
        }
    }

    public enum UserLocAddEvent {
        AddAddress,
        AddAddress_Fail,
        EditAddress,
        EditAddress_Fail
    }


    /*
    * 添加或者编辑地址
    *
    **/
    private void addAddress(Map<String, String> stringMap, final String key) {
        Loger.i(tag, "action AddAddress");
        for (String name : stringMap.keySet()) {
            Loger.i(tag, "---key:" + name + " values:" + stringMap.get(name));
        }
        Call<PublicRetCode> call = HttpUtil.getInstance().apiNews().addEditAddress(stringMap);
        call.enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Loger.i(tag, "addAddress.code():" + response.code());
                PublicRetCode spotRetCode = response.body();
                // Success needs HTTP 200 and body code 0; the type passed as key becomes the
                // success event name.
                if (response.code() == 200&&spotRetCode.getCode()==0) {
                    emitStoreChange(key, spotRetCode);
                } else {
                    // A non-200 reply or a nonzero body code both report as AddAddress_Fail.
                    String event = UserLocAddEvent.AddAddress_Fail.name();
                    emitStoreChange(event, ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                Loger.i(tag, "fail:" + ErrorUtil.getErrorStr(t));
                String event = UserLocAddEvent.AddAddress_Fail.name();
                emitStoreChange(event, ErrorUtil.getErrorStr(t));
            }
        });
    }

    @Override
    public Store.StoreChangeEvent changeEvent(String event, Object data) {
        return new MainStoreEvent(event, data);

    }

    public class MainStoreEvent extends Store.StoreChangeEvent {
        public MainStoreEvent(String event, Object data) {
            super(event, data);
        }
    }
}
