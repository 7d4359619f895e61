package com.lorvedex.fishes.app.androidFlux.dispatcher;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes every action to each registered store. A screen registers its store together with
 * itself, so it receives the store's change events, and unregisters both when it goes.
 */
public class Dispatcher {
    private static Dispatcher instance;
    private final List<Store> stores = new ArrayList<>();

    private Dispatcher() {
    }

    public static Dispatcher get() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public void register(Object view, Store store) {
        if (!stores.contains(store)) {
            stores.add(store);
        }
        store.register(view);
    }

    public void unregister(Object view, Store store) {
        stores.remove(store);
        store.unRegister(view);
    }

    public void dispatch(Action action) {
        // A copy, so a store may register or unregister while the action goes round.
        for (Store store : new ArrayList<>(stores)) {
            store.onAction(action);
        }
    }
}
