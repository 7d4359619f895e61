/*
 * Sends ModifyMobPublicAction actions through the shared creator. The four methods differ only in
 * which entity fields they fill: an object with a string map, an object alone, two objects, or an
 * object with an object map.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;
import com.lorvedex.fishes.app.util.Loger;

import java.util.Map;

public class ModifyMobActionsCreator extends ActionsCreatorFactory {
    private String tag = "PublicActionsCreator";

    public ModifyMobActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }
    /**
     * Per-instance count that only sendMessage and sendMessageObj increment, and only for logging.
     */
    int actionCount = 0;
    public void sendMessageMap(String event, Map<String, String> map, Object object) {
        Loger.i(tag,"PublicActionsCreator");
        actionsCreator.sendMessage(new ModifyMobPublicAction.PublicActionEntity().setObiect(object,map).
                buildWithType(event));
    }

    public void sendMessage(String event, Object object) {
        Loger.i(tag,"public actions"+(++actionCount));
        actionsCreator.sendMessage(new ModifyMobPublicAction.PublicActionEntity().setObiect(object).
                buildWithType(event));
    }

    public void sendMessageObj(String event, Object object,Object obj2) {
        Loger.i(tag,"public actions"+(++actionCount));
        // Sets getObject to object and getObj2 to obj2.
        actionsCreator.sendMessage(new ModifyMobPublicAction.PublicActionEntity().setObiect(object,obj2).
                buildWithType(event));
    }
    public void sendMessageObjMap(String event, Map<String,Object> maps, Object obj2) {
        // The arguments are swapped when stored: obj2 becomes getObject and maps becomes
        // getObjMap.
        actionsCreator.sendMessage(new ModifyMobPublicAction.PublicActionEntity().setObjectMap(obj2,maps).
                buildWithType(event));
    }
}
