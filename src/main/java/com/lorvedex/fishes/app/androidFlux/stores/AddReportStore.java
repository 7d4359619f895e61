/*
 * Sends a report-submission request when it gets a PublicAction whose type names one of its
 * events, then broadcasts the outcome. onAction filters the action by its type name, takes the
 * parameter map from the action entity and passes it to addReport. The Retrofit callback then
 * calls emitStoreChange, which wraps the result through changeEvent into a MainStoreEvent and
 * posts it on the EventBus. Subscribers tell the outcome by the operation type: AddReport carries
 * the parsed body, and AddReport_Fail carries an error string.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.actions.PublicAction;
import com.lorvedex.fishes.app.bean.AddReport;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReportStore extends Store {
    private String tag = getClass().getName();

    public enum Event {
        AddReport,
        AddReport_Fail
    }

    @Override
    public Store.StoreChangeEvent changeEvent(String operationType,Object object) {
        return new MainStoreEvent(operationType,object);
    }

    @Override
    public void onAction(Action action) {
        if (action instanceof PublicAction ) {
            String operationType = action.getType();
            try {
                // This acts as a filter. An unknown name throws IllegalArgumentException and a
                // null type throws NullPointerException; both are caught, so actions meant for
                // other stores are dropped before any logging or cast.
                Enum.valueOf(Event.class, operationType);
            } catch (Exception e) {
                return;
            }
            Loger.i(tag, "-----addReport:" + operationType);
            PublicAction.PublicActionEntity object= (PublicAction.PublicActionEntity) action.getData();
            // AddReport_Fail passes the filter but has no case here, so an action of that type
            // does nothing.
            switch (Event.valueOf(operationType)) {
                case AddReport:
                    Loger.i(tag, "onAction addReport");
                    addReport(object.getObjMap(),operationType);
                    break;

            }
        }

    }


    private void addReport(Map<String,Object> params, final String operationType){
        Loger.i(tag,"action addReport");
        HttpUtil.getInstance().apiNews().addReport(params).enqueue(new Callback<AddReport>() {
            @Override
            public void onResponse(Call<AddReport> call, Response<AddReport> response) {
                Loger.i(tag, "addReport.code():" + response.code());
                AddReport addReport = response.body();
                // Success needs all three: HTTP status exactly 200, a parsed body, and an
                // application code of 0. For example, status 200 with code 3, or status 201 with
                // code 0, both go to the failure branch.
                if (response.code() == 200 && addReport != null && addReport.getCode() == 0) {
                    emitStoreChange(operationType, addReport);
                } else {
                    String operationTypeFail = Event.AddReport_Fail.name();
                    // Failures are posted under AddReport_Fail, not the incoming type, with the
                    // error string from ErrorUtil in place of the body.
                    emitStoreChange(operationTypeFail, ErrorUtil.getErrorStr(response));
                }
            }

            @Override
            public void onFailure(Call<AddReport> call, Throwable t) {
                Loger.i(tag, "fail" + ":" + ErrorUtil.getErrorStr(t));
                String operationTypeFail = Event.AddReport_Fail.name();
                emitStoreChange(operationTypeFail, ErrorUtil.getErrorStr(t));
            }
        });
    }








    public class MainStoreEvent extends StoreChangeEvent{
        public MainStoreEvent(String operationType, Object object) {
            super(operationType,object);
        }
    }
}
