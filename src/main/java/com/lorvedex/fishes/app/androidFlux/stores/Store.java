/*
 * Base for the stores. Each subclass receives actions in onAction, does its work, and calls
 * emitStoreChange, which has the subclass's changeEvent wrap the operation type and payload and
 * posts the result on the default EventBus. register and unRegister only forward a subscriber to
 * that same bus; the store keeps no listeners of its own.
 */
package com.lorvedex.fishes.app.androidFlux.stores;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.util.Loger;

import org.greenrobot.eventbus.EventBus;

public abstract class Store {

    private String tag = "Store";

    protected Store(){
    }

    public void register(Object o){
        EventBus.getDefault().register(o);
    }
    public void unRegister(Object o){
        EventBus.getDefault().unregister(o);
    }

    /**
     * This method is package-private, so only classes in this package can post through it.
     */
    void emitStoreChange(String operationType,Object object){
        Loger.i(tag,"event bus");
        EventBus.getDefault().post(changeEvent(operationType,object));
    }

    /** 发送广播的回调事件放在这里定义 */
    public abstract StoreChangeEvent changeEvent(String operationType,Object object);

    public abstract void onAction(Action action);

    /**
     * This is a non-static inner class, so each event needs an enclosing Store; subclasses create
     * their events through changeEvent.
     */
    public class StoreChangeEvent {
        private String operationType;
        private Object object;
        public String getOperationType() {
            return operationType;
        }

        public Object getObject() {
            return object;
        }

        public StoreChangeEvent(String operationType,Object object){
            this.operationType = operationType;
            this.object = object;
        }

    }
}
