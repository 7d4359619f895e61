/*
 * Forwards screen actions to a dispatcher through one shared wrapper, which get creates on first
 * use and keeps while the same dispatcher is passed.
 */
package com.lorvedex.fishes.app.androidFlux.actions;

import com.lorvedex.fishes.app.androidFlux.dispatcher.Dispatcher;

/**
 * Hands actions to a dispatcher; one per dispatcher.
 */
public class ActionsCreator {
    private static ActionsCreator instance;
    private final Dispatcher dispatcher;

    private ActionsCreator(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public static ActionsCreator get(Dispatcher dispatcher) {
        // This compares by identity. A call with any other dispatcher replaces the shared wrapper,
        // while callers still holding the old one keep sending to the old dispatcher.
        if (instance == null || instance.dispatcher != dispatcher) {
            instance = new ActionsCreator(dispatcher);
        }
        return instance;
    }

    public void sendMessage(Action action) {
        dispatcher.dispatch(action);
    }
}
