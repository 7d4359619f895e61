/*
 * Sends a single object as an AreaAction whose type is the given event, built through a new
 * AreaActionEntity.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;

/**
 * Actions相关的具体操作
 */
public class AreaActionsCreator extends ActionsCreatorFactory {

    public AreaActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    public void sendMessage(String event,Object object){
        actionsCreator.sendMessage(new AreaAction.AreaActionEntity().setObiect(object).
                buildWithType(event));
    }

}
