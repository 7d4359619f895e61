/*
 * Base for the action creators; it obtains the ActionsCreator for the given dispatcher, which
 * subclasses send through.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;

/**
 * 工厂类
 */
public abstract class ActionsCreatorFactory {
    /**
     * 分发器
     */
    public ActionsCreator actionsCreator;

    public ActionsCreatorFactory(Dispatcher dispatcher) {
        this.actionsCreator = ActionsCreator.get(dispatcher);
    }
}
