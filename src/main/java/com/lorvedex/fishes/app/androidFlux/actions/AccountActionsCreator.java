/*
 * Wraps an object, optionally with a string map, in a new AccountActionEntity and sends it as an
 * action whose type is the event string.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;

import java.util.Map;

/**
 * Actions相关的具体操作
 */
public class AccountActionsCreator extends ActionsCreatorFactory {

    public AccountActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * The receiver reads the map through getMap and the object through getObject.
     */
    public void sendMessageMap(String event,Map<String, String> map,Object object){
        actionsCreator.sendMessage(new AccountAction.AccountActionEntity().setObiect(object,map).
                buildWithType(event));
    }

    public void sendMessage(String event,Object object){
        actionsCreator.sendMessage(new AccountAction.AccountActionEntity().setObiect(object).
                buildWithType(event));
    }

}
