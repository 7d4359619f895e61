package com.lorvedex.fishes.app.androidFlux.dispatcher;

import com.lorvedex.fishes.app.androidFlux.actions.Action;
import com.lorvedex.fishes.app.androidFlux.stores.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes every action to the registered stores, one of each kind (see dispatch). A screen
 * registers its store together with itself, so it receives the store's change events, and
 * unregisters both when it goes.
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

    /**
     * A screen opened over another of its kind (a report's second step over its first, say) has a
     * store of the same kind: only the one registered last, the screen in front, takes the action,
     * so a request goes out once.
     */
    public void dispatch(Action action) {
        // A copy, so a store may register or unregister while the action goes round.
        List<Store> current = new ArrayList<>(stores);
        for (int i = 0; i < current.size(); i++) {
            Store store = current.get(i);
            boolean newer = false;
            for (int j = i + 1; j < current.size(); j++) {
                newer |= current.get(j).getClass() == store.getClass();
            }
            if (!newer) {
                store.onAction(action);
            }
        }
    }
}
