package com.lorvedex.fishes.app.androidFlux.actions;

/**
 * What a screen asks the stores to do: a type (one of a store's event names) and its data.
 */
public class Action<T> {
    private final String type;
    private final T data;

    public Action(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
