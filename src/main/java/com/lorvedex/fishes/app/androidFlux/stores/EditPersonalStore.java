/*
 * Sends a personal-info update when it gets a PublicAction whose type is EDIT_PERSONAL_INFO, and
 * broadcasts the result through the base Store's EventBus posting. The parameters come from the
 * entity's string map (getMap), not its object map. The callback posts EDIT_PERSONAL_INFO with the
 * SimpleRetCode body on success, or EDIT_PERSONAL_INFO_FAIL with an error string otherwise.
 * Listeners therefore subscribe to this store's MainStoreEvent and switch on the operation type.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import android.util.Log;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.PublicAction;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.model.SimpleRetCode;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPersonalStore extends Store {
    private String tag = getClass().getName();

    public enum EditPersonalEvent {
        EDIT_PERSONAL_INFO,
        EDIT_PERSONAL_INFO_FAIL
    }

    @Override
    public Store.StoreChangeEvent changeEvent(String operationType,Object object) {
        return new MainStoreEvent(operationType,object);
    }

    @Override
    public void onAction(Action action) {
        if (action instanceof PublicAction ) {
            String operationType = action.getType();
            Loger.i(tag, "-----PersonalStore-----" + operationType);
            try {
                // An unknown or null type throws here and is caught, so the store silently skips
                // actions that belong to other stores.
                Enum.valueOf(EditPersonalEvent.class, operationType);
            } catch (Exception e) {
                return;
            }
            PublicAction.PublicActionEntity object= (PublicAction.PublicActionEntity) action.getData();
            // EDIT_PERSONAL_INFO_FAIL passes the filter but matches no case, so it is ignored as
            // an incoming action.
            switch (EditPersonalEvent.valueOf(operationType)) {
                case EDIT_PERSONAL_INFO:
                    editPersonalInfo(object.getMap(),operationType);
                    break;
            }
        }
    }


    private void editPersonalInfo(Map<String,String> params, final String operationType){
        HttpUtil.getInstance().apiNews().updateUser(params).enqueue(new Callback<SimpleRetCode>() {
            @Override
            public void onResponse(Call<SimpleRetCode> call, Response<SimpleRetCode> response) {
                Log.i(tag,"response.code():" + response.code());
                SimpleRetCode simpleRetCode = response.body();
                // Only status 200 together with code 0 counts as success. A 204 or a 200 with a
                // nonzero code is treated as a failure.
                if (response.code() == 200 && simpleRetCode.getCode() == 0) {
                    emitStoreChange(operationType,simpleRetCode);
                } else {
                    // Both failure paths switch to the _FAIL type and replace the body with an
                    // error string, so listeners never receive a body on failure.
                    String operationTypeFail = EditPersonalEvent.EDIT_PERSONAL_INFO_FAIL.name();
                    emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<SimpleRetCode> call, Throwable t) {
                String operationTypeFail = EditPersonalEvent.EDIT_PERSONAL_INFO_FAIL.name();
                emitStoreChange(operationTypeFail,ErrorUtil.getErrorStr(t));
            }
        });
    }








    public class MainStoreEvent extends StoreChangeEvent{
        public MainStoreEvent(String operationType, Object object) {
            super(operationType,object);
        }
    }
}
